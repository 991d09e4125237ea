/*
 * Checks that starting main creates init and that init then holds a BA.
 */
package com.priderix.video.saver;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class mainTest {
    @Test
    public void startCreatesInit() {
        main m = Robolectric.buildActivity(main.class).setup().get();
        assertNotNull(m._init);
        assertNotNull(m._init.ba);
    }
}

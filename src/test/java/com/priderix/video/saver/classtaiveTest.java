/*
 * Checks main's Video, Photo and Text buttons against a local HTTP server. Its /post page carries
 * the post's data in a script, and the server also serves the media files that data points to.
 * Each tap types the link into _txtlink, presses a button and idles the main looper. Results are
 * read from the save folder, the clipboard and the latest toast. pageReads counts only requests
 * for /post.
 */
package com.priderix.video.saver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Saving from a post link, through main's views, against a page served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class classtaiveTest {
    static final byte[] VIDEO = {1, 2, 3, 4}, PHOTO = {9, 8, 7};
    HttpServer server;
    String base;
    AtomicInteger pageReads = new AtomicInteger();
    main m;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // photoId names the saved files, and mp4Url and the first coverUrls entry are the media
        // links. The title's accented letter checks that UTF-8 text comes through.
        serve("/post", ("<html><script>window.__data__ = {\"photoId\":\"5x7\",\"title\":\"Sunset \u00e0 la plage\",\"mp4Url\":\""
                + base + "/v.mp4\",\"photo\":{\"coverUrls\":[{\"url\":\"" + base + "/c.jpg\"}]}};</script></html>").getBytes("UTF-8"));
        serve("/plain", "<html><body>nothing here</body></html>".getBytes());
        serve("/v.mp4", VIDEO);
        serve("/c.jpg", PHOTO);
        server.start();
        m = Robolectric.buildActivity(main.class).setup().get();
    }

    void serve(final String path, final byte[] body) {
        server.createContext(path, ex -> {
            if (path.equals("/post"))
                pageReads.incrementAndGet();
            ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void tap(String path, android.widget.Button button) {
        m._txtlink.setText(base + path);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    File saved(String name) {
        return new File(Environment.getExternalStorageDirectory(), main._duongdanluu + "/" + name);
    }

    @Test
    public void videoIsSavedUnderItsId() throws Exception {
        tap("/post", m._btnvideo);
        // The video is saved as photoId plus .mp4, here 5x7.mp4, and holds the served bytes.
        assertArrayEquals(VIDEO, Files.readAllBytes(saved("5x7.mp4").toPath()));
    }

    @Test
    public void coverPhotoIsSavedUnderItsId() throws Exception {
        tap("/post", m._btnphoto);
        // The cover photo is saved as 5x7.jpg.
        assertArrayEquals(PHOTO, Files.readAllBytes(saved("5x7.jpg").toPath()));
    }

    @Test
    public void titleIsCopiedFromWhatTheFirstModeRead() {
        // main keeps one classtaive per link, so the Text tap on the same link reuses what the
        // Video tap read.
        tap("/post", m._btnvideo);
        tap("/post", m._btntext);
        ClipboardManager cb = (ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Sunset \u00e0 la plage", cb.getPrimaryClip().getItemAt(0).getText().toString());
        // one read, with the browser headers, for the first mode only
        assertEquals(1, pageReads.get());
    }

    @Test
    public void pageWithoutDataShowsTheErrorAndSavesNothing() {
        tap("/plain", m._btnvideo);
        assertEquals("Error to get link video. May be network error! Please try again!!", ShadowToast.getTextOfLatestToast());
        // saved("") is the save folder itself, so the test expects not even the folder to be made
        // when the page has no data.
        assertFalse(saved("").exists());
    }
}

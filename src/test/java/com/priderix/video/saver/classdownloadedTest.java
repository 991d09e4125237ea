/*
 * Checks main's saved-file list and its rename dialog on real files in the save folder. The files
 * are made before main starts, because onCreate already fills the list through _danhsach_click(0).
 * Tests press the kind buttons or long-press a row and then read the adapter's rows together with
 * the maps in _danhsachfiledatai.
 */
package com.priderix.video.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Listing and renaming saved files, through main's views. */
@RunWith(RobolectricTestRunner.class)
public class classdownloadedTest {
    File dir;
    main m;

    @Before
    public void setUp() throws Exception {
        dir = new File(Environment.getExternalStorageDirectory(), main._duongdanluu);
        dir.mkdirs();
        String[] names = {"old.mp4", "notes.txt", "Cover.JPG", "new.mp4"};
        for (int i = 0; i < names.length; i++) {
            File f = new File(dir, names[i]);
            f.createNewFile();
            // Times rise with i, so new.mp4 is newest and old.mp4 oldest, while notes.txt is
            // expected to be left out as neither video nor photo.
            f.setLastModified(1_000_000_000_000L + i * 60_000L);
        }
        m = Robolectric.buildActivity(main.class).setup().get();
    }

    /** Each row's text, then each map's tt and loai. */
    List<String> shown() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < m._lvfiles.getAdapter().getCount(); i++) {
            Map<?, ?> f = (Map<?, ?>) m._downloaded._danhsachfiledatai.Get(i);
            rows.add(m._lvfiles.getAdapter().getItem(i) + " " + f.get("tt") + " " + f.get("loai"));
        }
        return rows;
    }

    @Test
    public void eachKindListsItsFilesNewestFirst() {
        // tt is the 1-based rank, newest first, and loai comes out as the extension in lower case,
        // so Cover.JPG shows jpg.
        assertEquals(Arrays.asList("new.mp4 1 mp4", "Cover.JPG 2 jpg", "old.mp4 3 mp4"), shown());
        m._btnvideos.performClick();
        assertEquals(Arrays.asList("new.mp4 1 mp4", "old.mp4 2 mp4"), shown());
        m._btnphotos.performClick();
        assertEquals(Arrays.asList("Cover.JPG 1 jpg"), shown());
        m._btnall.performClick();
        assertEquals(3, shown().size());
    }

    void rename(int row, String newName) {
        m._lvfiles.getOnItemLongClickListener().onItemLongClick(m._lvfiles, null, row, row);
        // In the All list row 1 is Cover.JPG and row 0 is new.mp4, so the field must start with
        // the name minus its extension.
        assertEquals(row == 1 ? "Cover" : "new", m._txtrename.getText().toString());
        m._txtrename.setText(newName);
        Button ok = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        // The dialog's OK click reaches doiten through the main looper, so the looper is idled
        // first.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void renameKeepsTheExtension() {
        rename(1, "beach");
        // The old extension, case kept, is added to the typed name.
        assertTrue(new File(dir, "beach.JPG").exists() && !new File(dir, "Cover.JPG").exists());
        // The list is rebuilt for the kind last shown, and the file is expected to stay second.
        assertTrue(shown().contains("beach.JPG 2 jpg"));
    }

    @Test
    public void failedRenameSaysSo() {
        // The slash points into a folder that does not exist, so the rename must fail and new.mp4
        // stays.
        rename(0, "missing/clip");
        assertTrue(new File(dir, "new.mp4").exists());
        assertEquals("Rename failed", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Writes two PNGs, 10 and 20 pixels wide, to the blur_image folder, opens the list screen on them,
 * and follows a tap on the second row into Blur_DisplayImage. The widths tell the pictures apart,
 * so a decoded width proves which file was shown or shared. The list controller is kept so a test
 * can resume it and see the folder read again.
 */
package com.zenrebex.bndu.blrimgebgrnd;

import static com.zenrebex.bndu.blrimgebgrnd.MenuTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** The saved images list and the screen that shows, shares and deletes one of them. */
@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest {

    File[] files;
    ActivityController<Blur_SavedImages> list;

    @Before
    public void twoSavedPictures() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "blur_image");
        folder.mkdirs();
        for (int width : new int[] {10, 20}) {
            try (FileOutputStream output = new FileOutputStream(new File(folder, width + ".png"))) {
                Bitmap.createBitmap(width, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, output);
            }
        }
        // The expected file is taken from listFiles, as the list screen reads it, rather than by
        // name, because that listing's order is what position 1 indexes.
        files = folder.listFiles();
        list = Robolectric.buildActivity(Blur_SavedImages.class).setup();
    }

    Blur_DisplayImage openSecond() {
        assertEquals(2, list.get().list.getCount());
        // The second row is tapped, and POS must come through as 1.
        shadowOf(list.get().list).performItemClick(1);
        Intent open = next();
        assertEquals(Blur_DisplayImage.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("POS", -1));
        // Pausing the list before opening the display screen mirrors leaving it, so a later resume
        // is what reloads the rows.
        list.pause();
        return Robolectric.buildActivity(Blur_DisplayImage.class, open).setup().get();
    }

    @Test
    public void showsAndSharesThePictureAtPos() {
        Blur_DisplayImage display = openSecond();
        int width = BitmapFactory.decodeFile(files[1].getPath()).getWidth();
        assertEquals(width, ((BitmapDrawable) display.shareimage.getDrawable()).getBitmap().getWidth());

        display.share.performClick();
        // next() returns the chooser, and the send intent is inside it as EXTRA_INTENT.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must decode to the same width, which shows the file sent is the picture
        // shown.
        assertEquals(width, BitmapFactory.decodeFile(shared.getPath()).getWidth());
    }

    @Test
    public void shareOfAFileThatDoesNotDecodeStartsNothing() throws Exception {
        // The file is overwritten after the list was built, so the row still exists but its
        // contents no longer decode.
        try (FileOutputStream output = new FileOutputStream(files[1])) {
            output.write("not a picture".getBytes());
        }
        openSecond().share.performClick();
        // A picture that fails to decode must start no chooser.
        assertNull(next());
    }

    @Test
    public void deleteRemovesTheFileFromTheList() {
        openSecond().delete.performClick();
        assertFalse(files[1].exists());
        // After deleting, the display screen is expected to start the list screen again.
        assertEquals(Blur_SavedImages.class.getName(), next().getComponent().getClassName());
        // Resuming reruns onResume, which lists the folder afresh, so only files[0] is left.
        list.resume();
        assertEquals(1, list.get().list.getCount());
        assertEquals(files[0].getName(), list.get().list.getItemAtPosition(0));
    }
}

/*
 * Checks the three blur screens end to end. A PNG of the test photo is written to the cache,
 * handed back as the picked result, touched through the real image matrix, and saved by the
 * screen's own save button. The saved file is then decoded and compared pixel by pixel with the
 * photo, and a grey band test stands for blur.
 */
package com.zenrebex.bndu.blrimgebgrnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The three blur tools: pick a photo, touch it, save it to the blur_image folder. */
@RunWith(RobolectricTestRunner.class)
public class BlurToolsTest {

    /** One pixel wide black and white columns, which any blur turns grey. */
    final Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
    {
        for (int x = 0; x < 64; x += 2) {
            for (int y = 0; y < 64; y++) {
                photo.setPixel(x, y, Color.BLACK);
                photo.setPixel(x + 1, y, Color.WHITE);
            }
        }
    }

    /**
     * Black has red 0 and white 255, so either sharp column fails. A blurred mix of the two lands
     * near the middle, about 128, and passes.
     */
    static boolean blurred(int pixel) {
        return Color.red(pixel) > 60 && Color.red(pixel) < 195;
    }

    /**
     * Drives the activity's own picker flow: setup runs onCreate, which asks for content, and the
     * result then arrives with the given code and the file's URI.
     */
    Blur_Manual pick(Class<? extends Blur_Manual> tool, int result) throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream output = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        Blur_Manual activity = Robolectric.buildActivity(tool).setup().get();
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        assertEquals("image/*", ask.getType());
        shadowOf(activity).receiveResult(ask, result, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Touches the view where the bitmap's point (x, y) is shown. */
    static void touch(Blur_Manual activity, float x, float y) {
        float[] point = {x, y};
        // The forward image matrix turns bitmap coordinates into view coordinates, the inverse of
        // what the screen's touch listener applies, so the touch lands on bitmap point (x, y).
        activity.image.getImageMatrix().mapPoints(point);
        activity.image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
    }

    static Bitmap save(Blur_Manual activity) {
        activity.findViewById(R.id.save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved"));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "blur_image").listFiles();
        // Exactly one file is expected, so the folder must hold nothing from earlier; this also
        // makes saved[0] the picture just written.
        assertEquals(1, saved.length);
        return BitmapFactory.decodeFile(saved[0].getPath());
    }

    @Test
    public void manualBlursOnlyTheTouchedSpot() throws Exception {
        Blur_Manual manual = pick(Blur_Manual.class, Activity.RESULT_OK);
        // Blur_Manual.blur scales 64 pixels down to 4 and back up, which averages the columns to
        // grey. The spot radius is max(64, 64) / 8 = 8.
        touch(manual, 32, 32);
        Bitmap saved = save(manual);
        assertTrue(blurred(saved.getPixel(32, 32)));
        // (4, 4) is about 40 pixels from the touch, far outside the radius of 8, so it must keep
        // the photo's exact colour.
        assertEquals(photo.getPixel(4, 4), saved.getPixel(4, 4));
    }

    @Test
    public void shapeKeepsOnlyTheShapeSharp() throws Exception {
        Blur_Manual shape = pick(Blur_ShapeBlur.class, Activity.RESULT_OK);
        // show first drew a sharp spot at the centre (32, 32). This touch repaints the whole blur
        // and moves the spot to (16, 16), so the centre must be blurred again.
        touch(shape, 16, 16);
        Bitmap saved = save(shape);
        assertEquals(photo.getPixel(16, 16), saved.getPixel(16, 16));
        assertTrue(blurred(saved.getPixel(32, 32)));
        // (60, 60) is far from both spots and has been blurred from the start.
        assertTrue(blurred(saved.getPixel(60, 60)));
    }

    @Test
    public void previewBlursAll() throws Exception {
        // Preview shows the blurred bitmap itself and ignores touches, so nothing is touched
        // before saving.
        Bitmap saved = save(pick(Blur_Preview.class, Activity.RESULT_OK));
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                assertTrue(blurred(saved.getPixel(x, y)));
            }
        }
    }

    @Test
    public void cancelledPickClosesTheScreen() throws Exception {
        // With RESULT_CANCELED the photo stays null even though the intent carries data, and the
        // screen finishes.
        assertTrue(pick(Blur_Manual.class, Activity.RESULT_CANCELED).isFinishing());
    }
}

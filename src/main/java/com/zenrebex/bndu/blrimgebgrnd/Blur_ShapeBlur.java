package com.zenrebex.bndu.blrimgebgrnd;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Shape blur: the photo is blurred everywhere but inside a round shape, which stays sharp; the
 * shape starts at the centre and moves to where the user touches.
 */
public class Blur_ShapeBlur extends Blur_Manual {

    @Override
    void show() {
        shown = blurred.copy(Bitmap.Config.ARGB_8888, true);
        touched(shown.getWidth() / 2f, shown.getHeight() / 2f);
    }

    @Override
    void touched(float x, float y) {
        // Repainting the whole blurred picture first erases the previous sharp spot, so only one
        // shape stays.
        new Canvas(shown).drawBitmap(blurred, 0, 0, null);
        spot(photo, x, y);
    }
}

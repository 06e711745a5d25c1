/*
 * Turns base64-encoded image data into Bitmaps, either at full size or downsampled by a power of
 * two to fit a requested size.
 */
package com.belvinex.mobmatrixappwall.rest.urls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapCreater {

    public static Bitmap ChangeToBitmap(String base64, int requiredWidth, int requiredHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image dimensions into options, without allocating pixels,
        // so the sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length,options);

        options.inSampleSize = calculateInSampleSize(options, requiredWidth, requiredHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length, options);
    }

    /**
     * Picks the largest power-of-two step that keeps both halved sides above the target; for a
     * 2000x1000 image and 300x300, the halves 1000 and 500 allow 2, then 250 stops the loop,
     * giving 2.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Decodes at full size with no sampling; returns null if the bytes are not a readable image.
     */
    public static Bitmap images (String base64){
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length);//Convert bytes to bitmap
    }
}

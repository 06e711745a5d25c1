package com.zenrebex.bndu.blrimgebgrnd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Manual blur: asks for a photo and shows it sharp; wherever the user touches or drags, a round
 * spot under the finger becomes blurred. Blur_ShapeBlur and Blur_Preview change only what is shown
 * and what a touch does; picking, showing and saving stay here.
 */
public class Blur_Manual extends Activity {

    ImageView image;
    /**
     * shown is what the view displays and what save writes; photo and blurred are only drawn from.
     */
    Bitmap photo, blurred, shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur_tool);

        image = findViewById(R.id.image);
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Maps the view position to the bitmap's through the inverse of the image matrix.
                float[] point = {event.getX(), event.getY()};
                Matrix inverse = new Matrix();
                image.getImageMatrix().invert(inverse);
                inverse.mapPoints(point);
                touched(point[0], point[1]);
                // Consuming the down event is what makes the view send the move events of a drag.
                return true;
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

        // The picker opens at once; its answer comes back in onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // An IOException leaves photo null, so the check below closes the screen.
            try (InputStream input = getContentResolver().openInputStream(data.getData())) {
                photo = BitmapFactory.decodeStream(input);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A cancelled pick, or one that is not a picture, closes the screen.
        if (photo == null) {
            finish();
            return;
        }
        // blurred must exist before show(), since the subclasses build shown from it.
        blurred = blur(photo);
        show();
        // Set after show(), because show() replaces shown in every class.
        image.setImageBitmap(shown);
    }

    /** Blurs the photo by scaling it down to a sixteenth and back up with filtering. */
    static Bitmap blur(Bitmap photo) {
        int width = photo.getWidth(), height = photo.getHeight();
        // A 64x64 photo becomes 4x4. Math.max keeps a side shorter than 16 pixels at 1, because a
        // zero size throws.
        Bitmap small = Bitmap.createScaledBitmap(photo, Math.max(1, width / 16), Math.max(1, height / 16), true);
        // Scaling back to the exact size keeps blurred pixel-aligned with photo, which spot relies
        // on.
        return Bitmap.createScaledBitmap(small, width, height, true);
    }

    /** Sets the picture shown first: here the photo, sharp. */
    void show() {
        // A decoded bitmap is immutable; Canvas can draw only into a mutable copy.
        shown = photo.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** A touch at (x, y) in the bitmap blurs a spot there. */
    void touched(float x, float y) {
        spot(blurred, x, y);
    }

    /** Paints a round spot of the given picture, centred on (x, y), over the picture shown. */
    void spot(Bitmap from, float x, float y) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader samples from in bitmap coordinates, so from must be the size of shown for the
        // spot to line up.
        paint.setShader(new BitmapShader(from, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The radius is an eighth of the longer side, e.g. 8 pixels on a 64x64 photo.
        new Canvas(shown).drawCircle(x, y, Math.max(shown.getWidth(), shown.getHeight()) / 8f, paint);
        // shown was changed in place, and the view redraws only once it is invalidated.
        image.invalidate();
    }

    /** Writes the picture shown as a PNG under a new name in external storage's blur_image folder. */
    void save() {
        File folder = new File(Environment.getExternalStorageDirectory(), "blur_image");
        folder.mkdirs();
        // The millisecond time in the name gives each save a new file.
        File file = new File(folder, "blur_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream output = new FileOutputStream(file)) {
            shown.compress(Bitmap.CompressFormat.PNG, 100, output);
            Toast.makeText(getApplicationContext(), "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

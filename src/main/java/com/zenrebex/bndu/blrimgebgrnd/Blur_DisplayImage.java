/*
 * Shows one image from the "blur_image" folder on external storage and lets the user share or
 * delete it. The index arrives as the "POS" extra and selects an entry from this activity's own
 * listing of that folder. Share writes the decoded bitmap to a cache file and offers it through a
 * chooser. Delete removes the file, then returns to the saved images screen, which is also where
 * Back leads. A banner ad is loaded only when the device is online.
 */
package com.zenrebex.bndu.blrimgebgrnd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class Blur_DisplayImage extends Activity {

    AppCompatButton share, delete;
    AdView mAdView;
    File[] listFile;
    File folder;
    String[] filepath;
    /**
     * pos is a copy of position taken when the folder listing succeeds; the delete handler reads
     * pos.
     */
    int pos, position;
    ImageView shareimage;
    Bitmap bit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur_displayimage);

        MobileAds.initialize(this, getResources().getString(R.string.appId));
        MobileAds.setAppVolume(0.5f);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        if(Blur_AppStatus.getInstance(this).isOnline()) {
            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adView.loadAd(adRequest);
        }

        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);

        folder = new File(Environment.getExternalStorageDirectory(), "blur_image");
        // Defaults to index 0 when no extra is given; it must lie within the folder's listing, 0
        // to length - 1.
        position = getIntent().getIntExtra(
                "POS", 0);

        shareimage = findViewById(R.id.shareimage);

        // The image is loaded only when the folder exists as a directory; otherwise the view stays
        // empty and bit stays null.
        if (folder.isDirectory()) {
            listFile = folder.listFiles();
            // The array is sized to the whole listing, but only the slot at the chosen index is
            // filled.
            filepath = new String[listFile.length];
            pos = position;
            filepath[position] = listFile[position].getAbsolutePath();
            bit = BitmapFactory.decodeFile(filepath[position]);
            // decodeFile returns null for files it cannot read as images, and in that case the
            // view is left unchanged.
            if (bit != null) {
              shareimage.setImageBitmap(bit);
            }
        }

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deletes the file at the chosen index; the toast is shown whether or not the
                // delete succeeded.
                File file = new File(filepath[pos]);
                file.delete();

                Toast.makeText(getApplicationContext(),
                        "File Deleted", Toast.LENGTH_LONG).show();

                startActivity(new Intent(getApplicationContext(), Blur_SavedImages.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

            }
        });
    }

    public void shareImage() {
        // Nothing can be shared when decoding failed or never ran, so the user gets a message
        // instead.
        if (bit == null) {
            Toast.makeText(getApplicationContext(),
                    "Image could not be loaded", Toast.LENGTH_LONG).show();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        try {
            // Uses the same cache file name as the category screen's share, so each share replaces
            // the previous temporary file.
            File fil = new File(getExternalCacheDir(),"temporary_file.png");
            FileOutputStream output = new FileOutputStream(fil);
            bit.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();
            fil.setReadable(true, false);
            Intent shareFile = new Intent(Intent.ACTION_SEND);
            shareFile.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareFile.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fil));
            shareFile.setType("image/png");
            shareFile.putExtra(Intent.EXTRA_TITLE, "Blur Image Background");
            shareFile.putExtra(Intent.EXTRA_SUBJECT, "Blur Image Background");
            shareFile.putExtra(Intent.EXTRA_TEXT, "Blur Image Background" + '\n' + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(shareFile, "Share image via"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After finishing this screen, returns to the saved images list, reusing an existing
        // instance if one is in the task.
        startActivity(new Intent(getApplicationContext(), Blur_SavedImages.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}

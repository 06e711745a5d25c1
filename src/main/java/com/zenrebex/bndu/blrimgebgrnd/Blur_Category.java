/*
 * A menu screen that opens the blur tools, preview, saved images, sharing and rating screens. When
 * the device is online it loads a banner ad, and it always preloads an interstitial ad. Opening
 * the saved images screen goes through that interstitial when it is ready: the ad's close callback
 * starts the screen, and otherwise it starts at once. Back leads to an exit or start screen
 * depending on connectivity.
 */
package com.zenrebex.bndu.blrimgebgrnd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;

public class Blur_Category extends Activity {

    Blur_AdsManager adsManager=new Blur_AdsManager();
    InterstitialAd mInterstitialAd;
    /**
     * Set to 1 before opening the manual tool and 2 before the shape tool; being public and
     * static, its value outlives this activity instance.
     */
    static public int selectedTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur_category);

        MobileAds.initialize(this, getResources().getString(R.string.appId));
        MobileAds.setAppVolume(0.5f);

        // Runs before the click listeners are set, so mInterstitialAd is already created when the
        // saved-images button is pressed.
        AdMobFull();

        // Limits served ads to the "G" content rating through the AdMob network extras.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        // The banner is only requested when the device reports being online; offline, the AdView
        // is left without a request.
        if(Blur_AppStatus.getInstance(this).isOnline()) {
            AdView adView=findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adView.loadAd(adRequest);
        }


        findViewById(R.id.manual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTool=1;
                // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target in the task
                // and removes the activities above it instead of stacking a new copy.
                startActivity(new Intent(Blur_Category.this.getApplicationContext(), Blur_Manual.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        findViewById(R.id.shape).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTool=2;
                startActivity(new Intent(Blur_Category.this.getApplicationContext(), Blur_ShapeBlur.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });


        findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Blur_Category.this.getApplicationContext(), Blur_Preview.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });


        findViewById(R.id.savedimages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the ad is shown, navigation happens later in onAdClosed; when it is not
                // loaded yet, the screen opens directly, so the user reaches it either way.
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(Blur_Category.this.getApplicationContext(), Blur_SavedImages.class)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });

        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adsManager.rateMe(Blur_Category.this);
            }
        });
    }


    /**
     * Creates and starts loading the full-screen ad with the same G rating, and registers a close
     * listener that opens the saved images screen.
     */
    void AdMobFull() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.adMobInterstitial2));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Blur_Category.this.getApplicationContext(), Blur_SavedImages.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }


    public void shareApp () {
        // Shares the bundled splash image and not a user image, together with a store link built
        // from this app's package name.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.splash);

        try {
            // Written to the same fixed name in the external cache on every share, replacing the
            // previous copy.
            File fil = new File(getExternalCacheDir(),"temporary_file.png");
            FileOutputStream output = new FileOutputStream(fil);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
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
        // super finishes this activity first; the screen started next depends on whether the
        // device is online.
        super.onBackPressed();
        if(Blur_AppStatus.getInstance(this).isOnline()) {
            startActivity(new Intent(getApplicationContext(), Blur_Exit.class)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            startActivity(new Intent(getApplicationContext(), Blur_Start.class)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
}

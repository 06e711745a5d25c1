// Stand-in for Google Mobile Ads, which no registry here serves: it shows and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Initializes nothing, unlike the real SDK.
     */
    public static void initialize(Context context, String appId) {
    }

    public static void setAppVolume(float volume) {
    }
}

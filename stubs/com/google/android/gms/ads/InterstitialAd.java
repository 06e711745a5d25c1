// Stand-in for Google Mobile Ads, which no registry here serves: it shows and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;

/** Loaded once loadAd is called; show() counts as shown and closed at once. */
public class InterstitialAd {

    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Closes at once; a real ad waits for the user.
     */
    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}

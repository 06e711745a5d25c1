// Stand-in for Google Mobile Ads, which no registry here serves: it shows and loads nothing.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}

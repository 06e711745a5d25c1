// Stand-in for Google Mobile Ads, which no registry here serves: it shows and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty view where the banner would be. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, unlike the real AdView.
     */
    public void loadAd(AdRequest request) {
    }
}

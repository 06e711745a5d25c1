package com.zenrebex.bndu.blrimgebgrnd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online; the screens load their banners only then.
 */
public class Blur_AppStatus {

    private final Context context;

    private Blur_AppStatus(Context context) {
        this.context = context;
    }

    public static Blur_AppStatus getInstance(Context context) {
        // Keeps the application context, so the returned object never holds on to a caller's
        // activity.
        return new Blur_AppStatus(context.getApplicationContext());
    }

    /** True when the device has a connected network. */
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the manager gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}

package com.zenrebex.bndu.blrimgebgrnd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Blur_AdsManager {

    /** Opens the app's page in the store, so the user can rate it. */
    public void rateMe(Activity activity) {
        // The id comes from the running package, so no store id is written into the code.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}

/*
 * Checks where each start, menu and exit button leads by reading the next intent Robolectric
 * recorded as started, without running the target screens. The tests rely on the interstitial
 * counting as loaded once loadAd runs and as closed at once when shown. They also rely on
 * Robolectric reporting a connected network unless a test clears it.
 */
package com.zenrebex.bndu.blrimgebgrnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The start screen, the main menu and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    static Intent next() {
        // Intents are taken one at a time in start order; null means nothing further was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertOpened(Class<?> screen) {
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    /**
     * setup runs the menu through create and resume, so whatever it loads in those steps is in
     * place before any button is clicked.
     */
    static Blur_Category menu() {
        return Robolectric.buildActivity(Blur_Category.class).setup().get();
    }

    @Test
    public void startOpensTheMenu() {
        Robolectric.buildActivity(Blur_Start.class).setup().get().findViewById(R.id.start).performClick();
        assertOpened(Blur_Category.class);
    }

    @Test
    public void toolButtonsOpenTheirScreens() {
        Blur_Category menu = menu();
        menu.findViewById(R.id.manual).performClick();
        assertOpened(Blur_Manual.class);
        menu.findViewById(R.id.shape).performClick();
        assertOpened(Blur_ShapeBlur.class);
        menu.findViewById(R.id.preview).performClick();
        assertOpened(Blur_Preview.class);
    }

    @Test
    public void savedImagesOpenWhenTheInterstitialCloses() {
        Blur_Category menu = menu();
        // The ad counts as loaded after setup. Clicking shows it, which clears the flag and calls
        // onAdClosed at once, and the saved images screen is then expected to open.
        assertTrue(menu.mInterstitialAd.isLoaded());
        menu.findViewById(R.id.savedimages).performClick();
        assertFalse(menu.mInterstitialAd.isLoaded());
        assertOpened(Blur_SavedImages.class);
    }

    @Test
    public void shareSendsTheSplashPicture() {
        Blur_Category menu = menu();
        menu.findViewById(R.id.share).performClick();
        File shared = new File(menu.getExternalCacheDir(), "temporary_file.png");
        // A non-empty file shows that the picture was written before the share was sent.
        assertTrue(shared.length() > 0);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent sits inside the chooser as EXTRA_INTENT, and its stream must point at
        // that same cache file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void rateOpensTheStorePage() {
        menu().findViewById(R.id.rate).performClick();
        // This is the same form Blur_AdsManager.rateMe builds: the store details address followed
        // by the package name.
        assertEquals("market://details?id=com.zenrebex.bndu.blrimgebgrnd", next().getDataString());
    }

    @Test
    public void backOpensExitOnlineAndStartOffline() {
        Blur_Category menu = menu();
        menu.onBackPressed();
        // Online, back must both finish the menu and open the exit prompt.
        assertTrue(menu.isFinishing());
        assertOpened(Blur_Exit.class);

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Blur_AppStatus.isOnline return false, so back on a fresh
        // menu is expected to open the start screen instead.
        shadowOf(manager).setActiveNetworkInfo(null);
        menu().onBackPressed();
        assertOpened(Blur_Start.class);
    }

    @Test
    public void exitYesClosesAndNoReturnsToTheMenu() {
        Activity exit = Robolectric.buildActivity(Blur_Exit.class).setup().get();
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
        // finishAffinity starts nothing, so no intent was recorded.
        assertEquals(null, next());

        exit = Robolectric.buildActivity(Blur_Exit.class).setup().get();
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        // "No" must both open the menu and finish the prompt.
        assertOpened(Blur_Category.class);
    }
}

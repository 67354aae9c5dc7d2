/*
 * Drives MainActivity under Robolectric and checks, through Appdata's static fields, how the AdMob
 * interstitial h and the Facebook interstitial f are loaded, shown and replaced. Tests launch
 * online or offline, then tap the button or call Appdata directly. They then idle the main looper
 * so that posted load results and dismissals arrive. Each shown ad or loader is a dialog.
 */
package com.ralvovo.androidgallery.primegallery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.facebook.ads.f;
import com.google.android.gms.ads.h;
import com.ralvovo.androidgallery.primegallery.eclass.Appdata;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Longer than the stand-ins' network time-out, so each failed load has been answered.
    private static final Duration TIMEOUT = Duration.ofSeconds(11);

    /**
     * Appdata's fields are static and outlive each test, so this reset keeps one test's ads and
     * loader from leaking into the next.
     */
    @Before
    public void resetAppdata() {
        Appdata.interstitial = null;
        Appdata.interstitialFBAd = null;
        Appdata.dialog = null;
    }

    private MainActivity launch(boolean online) {
        // h and f treat a null active network as offline, so their loads fail only after a
        // ten-second delay.
        if (!online) {
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The button is the whole content view, so it is the content frame's first child.
     */
    private static void tapShowAd(MainActivity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    private static void closeLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        // The dismiss listener arrives as a posted message, so idling lets onAdClosed or
        // onInterstitialDismissed reach Appdata and its reloads run.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startLoadsBothInterstitials() {
        launch(true);

        assertTrue(Appdata.interstitial.a());
        assertTrue(Appdata.interstitialFBAd.b());
    }

    @Test
    public void showAdPrefersAdMobAndEachClosedAdIsReplaced() {
        MainActivity activity = launch(true);
        h admob = Appdata.interstitial;
        f facebook = Appdata.interstitialFBAd;

        tapShowAd(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // h.b clears loaded as it shows, so false here, with the Facebook ad still loaded, proves
        // AdMob went first.
        assertFalse(admob.a());
        assertTrue(facebook.b());
        closeLatestDialog();
        assertNotSame(admob, Appdata.interstitial);

        // With no AdMob ad loaded, the preloaded Facebook ad shows instead.
        Appdata.interstitial = new h(activity);
        tapShowAd(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(facebook.b());
        closeLatestDialog();
        assertNotSame(facebook, Appdata.interstitialFBAd);
        // The replacement is already loaded because its zero-delay load ran during
        // closeLatestDialog's idle.
        assertTrue(Appdata.interstitialFBAd.b());
    }

    @Test
    public void facebookAdLoadedDirectlyShowsBehindLoader() {
        MainActivity activity = launch(true);
        // This f is built but never loaded, so the show call has to load it itself.
        Appdata.interstitialFBAd = new f(activity, "not loaded");

        Appdata.ShowFaceboookLoadedAd(activity);
        ProgressDialog loader = Appdata.dialog;
        assertTrue(loader.isShowing());

        // Idling delivers onAdLoaded, which closes the loader and shows the ad in a second dialog.
        shadowOf(getMainLooper()).idle();
        assertFalse(loader.isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(loader, ad);
        assertTrue(ad.isShowing());
    }

    @Test
    public void showAdBeforeAnyInitLoadsFacebookDirectly() throws Exception {
        Field context = Appdata.class.getDeclaredField("mcontext");
        context.setAccessible(true);
        // Nulling mcontext makes Appdata look as if neither init method ran, and the bare Activity
        // below runs none.
        context.set(null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Appdata.ShowLoadedAd(activity);
        assertTrue(Appdata.dialog.isShowing());
        shadowOf(getMainLooper()).idle();
        assertFalse(Appdata.dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineFailedLoadsAreRetriedAndNoLoaderShows() {
        MainActivity activity = launch(false);
        h admob = Appdata.interstitial;
        f facebook = Appdata.interstitialFBAd;

        tapShowAd(activity);
        // Offline, the tap opens no loader and leaves the unloaded AdMob ad in place.
        assertNull(Appdata.dialog);
        assertSame(admob, Appdata.interstitial);

        // Passing the ten-second delay lets both failed loads report, and Appdata swaps in new
        // ads.
        shadowOf(getMainLooper()).idleFor(TIMEOUT);
        assertNotSame(admob, Appdata.interstitial);
        assertNotSame(facebook, Appdata.interstitialFBAd);
        // The retried AdMob load is offline too and waits its own delay, so it is not loaded yet.
        assertFalse(Appdata.interstitial.a());
        assertNull(ShadowDialog.getLatestDialog());
    }
}

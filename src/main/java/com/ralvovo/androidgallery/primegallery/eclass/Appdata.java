/*
 * Keeps app-wide static state and runs the interstitial ad flow, along with string constants for
 * screens and stored settings. The flow has three tiers. ShowLoadedAd uses the preloaded `h`
 * object when its `a()` check passes. Otherwise it falls to ShowFaceboookLoadedAd, which uses the
 * preloaded `f` object when its `b()` check passes. Failing that, loadDirectAndShowFaceBook builds
 * a new `f` object and shows a progress dialog until it loads or errors. initAdMob and
 * initFacebook re-run themselves from their own callbacks, so the shared static fields get a new
 * object after each close or failure. If neither init method was called first, every show request
 * drops through to the direct load.
 */
package com.ralvovo.androidgallery.primegallery.eclass;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.ads.b_2;
import com.facebook.ads.f;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.ralvovo.androidgallery.primegallery.R;

import java.util.ArrayList;

public class Appdata {

    /**
     * Set by initAdMob and overwritten on each call, including the calls its own listener makes.
     */
    private static Context mcontext;

    /**
     * A single shared slot: a second showLoader before dismissLoader replaces the reference, and
     * only the newest dialog can then be dismissed.
     */
    public static ProgressDialog dialog;
    /**
     * Null until initFacebook runs; each later run, including those from its listener, swaps in a
     * new object.
     */
    public static f interstitialFBAd = null;
    /**
     * Null until initAdMob runs; ShowLoadedAd treats null the same as a failed `a()` check.
     */
    public static h interstitial;

    //............................Gallery App................................................

    public h mInterstitialAd;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    public static Appdata instance = null;
    public static int screenwidth = 0, screenHeight = 0;

    public static ArrayList<String> AllAppIconUrlsList = new ArrayList<String>();
    public static ArrayList<String> AllAppNameUrlsList = new ArrayList<String>();
    public static ArrayList<String> AllAppPackageUrlsList = new ArrayList<String>();

    public static String url1 = "http://gallery-host.example/galleryads/image/";
    public static String url_all_products1 = "http://gallery-host.example/galleryads/get_all_products.php";

    public static String default_file_location = "/storage/emulated/0/";
    public static String default_file_location_audio = "/sdcard/media/audio";


    public static int RateDialogVariable = 0;


    public static int adcounter = 0;
    public static boolean isshowad = false;


    /**
     * Every call after the first returns the same object.
     */
    public static Appdata getInstance() {

        if (instance == null) {
            instance = new Appdata();
        }
        return instance;
    }


    //.............................For Admob..................................................

    public static void initAdMob(final Context context) {

        mcontext = context;
        interstitial = new h(context);
        // The key passed here comes from the inter_ad string resource, so changing that resource
        // changes what this object is set up with.
        interstitial.a(context.getResources().getString(R.string.inter_ad));
        c_2 adRequest = new c_2.a_2().a();
        interstitial.a(adRequest);
        // On failure or close, initAdMob runs again with the same context, replacing interstitial
        // and sending a new request at once, with no delay or attempt count.
        interstitial.a(new a_2() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                initAdMob(context);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                initAdMob(context);
            }
        });
    }

    // Shows the AdMob interstitial if ready, otherwise falls back to Facebook
    public static void ShowLoadedAd(final Context context) {
        // Both the null case and a false `a()` lead to the same fallback, so a call to this method
        // always reaches some path.
        if (interstitial != null) {
            if (interstitial.a()) {
                interstitial.b();
            } else {
                ShowFaceboookLoadedAd(context);
            }
        } else {
            ShowFaceboookLoadedAd(context);
        }
    }

    //----------------------------------------------------------- For facebook ---------------------------------------------------------

    public static void initFacebook(final Context context) {

        // Each call builds a new object and drops the reference to the old one.
        interstitialFBAd = new f(context, context.getResources().getString(R.string.facebook_app_id));
        interstitialFBAd.a();
        // Dismissed and error both re-run initFacebook; onAdLoaded does nothing, so a loaded
        // object waits here until ShowFaceboookLoadedAd calls `c()` on it.
        interstitialFBAd.a(new com.facebook.ads.h() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.a_2 ad) {
                initFacebook(context);

            }

            @Override
            public void onError(com.facebook.ads.a_2 ad, b_2 error) {
                initFacebook(context);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void onAdClicked(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.a_2 ad) {

            }
        });
    }

    /**
     * Calls `c()` on the stored object only when its `b()` check returns true; a null field or a
     * false check starts a direct load instead.
     */
    public static void ShowFaceboookLoadedAd(Context context) {

        if (interstitialFBAd != null) {
            if (interstitialFBAd.b()) {
                interstitialFBAd.c();
            } else {
                loadDirectAndShowFaceBook(context);
            }
        } else {
            loadDirectAndShowFaceBook(context);
        }
    }

    /**
     * No dialog is created without a connected network, so `dialog` keeps whatever value it had
     * before.
     */
    private static void showLoader(Context context) {
        if (isNetworkAvailable(context)) {
            dialog = ProgressDialog.show(context, "",
                    "Showing ads...", true);
            // Cancelable so the user can close the dialog if the load never finishes.
            dialog.setCancelable(true);
        }
    }

    /**
     * The catch covers the case where showLoader skipped creating the dialog because no network
     * was reported, which leaves dialog stale.
     */
    private static void dismissLoader(Context context) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Loads a fresh Facebook interstitial and shows it as soon as it arrives
    private static void loadDirectAndShowFaceBook(final Context context) {
        // The loader goes up before the request starts; onError and onAdLoaded both take it down,
        // so it never outlasts a completed or failed load.
        showLoader(context);
        // Kept in a local final variable, not in interstitialFBAd, so it stays separate from the
        // preloaded object and can be captured by the listener below.
        final f finalInterstitialAd = new f(context, context.getResources().getString(R.string.facebook_app_id));
        finalInterstitialAd.a();
        finalInterstitialAd.a(new com.facebook.ads.h() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void onError(com.facebook.ads.a_2 ad, b_2 error) {
                dismissLoader(context);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.a_2 ad) {
                dismissLoader(context);
                // The loader is dismissed first, then `c()` is called on the same object that just
                // reported it had loaded.
                finalInterstitialAd.c();
            }

            @Override
            public void onAdClicked(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.a_2 ad) {

            }
        });
    }

    /**
     * Returns false when there is no active network, and true only when the active one reports
     * connected.
     */
    private static boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Can be null when no network is active, which is why the null check comes before
        // isConnected.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    //-------------------------------------- Password Activity application ----------------------------------------

    public static final String MyPREFERENCES = "MyPreferences" ;

    /**
     * Screen-name constants, compared by their string values, so editing a value rather than the
     * field name changes what matches.
     */
    public static final String MAIN_SCREEN = "main_screen";
    public static final String PASSWORD_CHECK_SCREEN = "password_check_screen";
    public static final String FIRST_TIME_PASSWORD_SET_SCREEN = "first_time_password_set_screen";
    public static final String SPLASH_SCREEN = "splash_screen";
    public static final String PASSWORD_RECOVER_SET_SCREEN = "password_recover_set_screen";
    public static final String PASSWORD_RECOVERY_SCREEN = "password_recovery_screen";

    /**
     * Key names for stored settings; a changed value would no longer match data saved under the
     * old key.
     */
    public static final String IS_RATED = "is_rated";
    public static final String NUM_OF_TIMES_APP_OPENED = "num_of_times_app_opened";
    public static final String QUESTION_NUMBER = "question_number";
    public static final String ANSWER = "answer";
    public static final String PASSWORD = "password";
    public static final String IS_PASSWORD_SET = "is_password_set";
    public static final String APP_LOCK = "app_lock";

    /**
     * Paired state values; any code checking one of them sees only these exact strings.
     */
    public static  final String LOCKED = "locked";
    public static  final String UNLOCKED = "unlocked";
    public static final String ALL_APPS = "all_apps";

    public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";

    public static final String NEW_APP_INSTALL_DIALOG_BOX = "new_app_install_dialog_box";


}

// Stand-in for the Facebook interstitial: no ad service is reached. A load succeeds when the
// context's active network is connected and fails after a time-out when it is not; show opens a
// plain dialog that names the ad and reports onInterstitialDisplayed, and closing it reports
// onInterstitialDismissed.
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class f implements a_2 {

    private static final long TIMEOUT_MILLIS = 10000;

    private final Context context;
    private final String placementId;
    private h listener;
    private boolean loaded;

    public f(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void a(h listener) {
        this.listener = listener;
    }

    public void a() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loaded = online;
            if (online) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new b_2());
            }
        }, online ? 0 : TIMEOUT_MILLIS);
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        if (loaded) {
            loaded = false;
            new AlertDialog.Builder(context).setMessage("Facebook interstitial " + placementId)
                    .setOnDismissListener(d -> listener.onInterstitialDismissed(this)).show();
            listener.onInterstitialDisplayed(this);
        }
    }
}

// Stand-in for the AdMob interstitial: no ad service is reached. A load succeeds when the
// context's active network is connected and fails after a time-out when it is not; show opens a
// plain dialog that names the ad, and closing it reports onAdClosed.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class h {

    private static final long TIMEOUT_MILLIS = 10000;

    private final Context context;
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public h(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void a(c_2 request) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loaded = online;
            if (online) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(2);
            }
        }, online ? 0 : TIMEOUT_MILLIS);
    }

    public void b() {
        if (loaded) {
            loaded = false;
            new AlertDialog.Builder(context).setMessage("AdMob interstitial " + adUnitId)
                    .setOnDismissListener(d -> listener.onAdClosed()).show();
        }
    }
}

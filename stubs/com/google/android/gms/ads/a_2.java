// Stand-in for the AdMob ad listener: each callback does nothing unless overridden.
package com.google.android.gms.ads;

public class a_2 {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}

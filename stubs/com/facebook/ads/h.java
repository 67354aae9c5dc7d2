// Stand-in for the Facebook interstitial's listener.
package com.facebook.ads;

public interface h {

    void onInterstitialDisplayed(a_2 ad);

    void onInterstitialDismissed(a_2 ad);

    void onError(a_2 ad, b_2 error);

    void onAdLoaded(a_2 ad);

    void onAdClicked(a_2 ad);

    void onLoggingImpression(a_2 ad);
}

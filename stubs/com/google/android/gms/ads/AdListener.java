// Stand-in for AdMob 20+ API; SHADOWS the served 19.0.1 class, which lacks the called members: onAdFailedToLoad(LoadAdError). The 19.0.1 members are kept for the served AdView.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    /** 19.0.1 form, as the served AdView reports a failure. */
    public void onAdFailedToLoad(int code) { onAdFailedToLoad(new LoadAdError(code, "error " + code, "com.google.android.gms.ads")); }

    public void onAdLeftApplication() {}

    public void onAdOpened() {}

    public void onAdLoaded() {}

    public void onAdClicked() {}

    public void onAdImpression() {}
}

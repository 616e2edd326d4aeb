// Stand-in for the IronSource SDK (not served): called members only; every load answers "no fill".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static InterstitialListener interstitialListener;
    static String appKey;

    private IronSource() {}

    static IronSourceError noFill() { return new IronSourceError(509, "No fill"); }

    /**
     * This stub's init only stores the key, while IronSource's init also starts the SDK.
     */
    public static void init(Activity activity, String key) { appKey = key; }

    public static void setInterstitialListener(InterstitialListener listener) { interstitialListener = listener; }

    public static void loadInterstitial() {
        MAIN.post(() -> {
            InterstitialListener l = interstitialListener;
            if (l != null) l.onInterstitialAdLoadFailed(noFill());
        });
    }

    /** Nothing ever loads, so nothing is ever ready. */
    public static boolean isInterstitialReady() { return false; }

    public static void showInterstitial(String placement) {
        InterstitialListener l = interstitialListener;
        if (l != null) l.onInterstitialAdShowFailed(noFill());
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return activity == null ? null : new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner, String placement) {
        MAIN.post(() -> {
            if (banner.getBannerListener() != null) banner.getBannerListener().onBannerAdLoadFailed(noFill());
        });
    }

    /** Releases a banner: its listener hears nothing more. */
    public static void destroyBanner(IronSourceBannerLayout banner) { banner.setBannerListener(null); }
}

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
    private static boolean interstitialReady;
    private static boolean fillNext;
    static String appKey;

    private IronSource() {}

    /** Test hook: the next load fills instead of failing. */
    public static void fillNextLoadForTest() { fillNext = true; }

    static boolean takeFill() {
        boolean fill = fillNext;
        fillNext = false;
        return fill;
    }

    static IronSourceError noFill() { return new IronSourceError(509, "No fill"); }

    public static void init(Activity activity, String key) { appKey = key; }

    public static void setInterstitialListener(InterstitialListener listener) { interstitialListener = listener; }

    public static void loadInterstitial() {
        final boolean fill = takeFill();
        MAIN.post(() -> {
            InterstitialListener l = interstitialListener;
            interstitialReady = fill;
            if (l == null) return;
            if (fill) l.onInterstitialAdReady(); else l.onInterstitialAdLoadFailed(noFill());
        });
    }

    public static boolean isInterstitialReady() { return interstitialReady; }

    public static void showInterstitial(String placement) {
        InterstitialListener l = interstitialListener;
        if (l == null) return;
        if (!interstitialReady) { l.onInterstitialAdShowFailed(noFill()); return; }
        interstitialReady = false;
        l.onInterstitialAdOpened();
        l.onInterstitialAdShowSucceeded();
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return activity == null ? null : new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner, String placement) {
        final boolean fill = takeFill();
        MAIN.post(() -> {
            if (banner.getBannerListener() == null) return;
            if (fill) banner.getBannerListener().onBannerAdLoaded();
            else banner.getBannerListener().onBannerAdLoadFailed(noFill());
        });
    }
}

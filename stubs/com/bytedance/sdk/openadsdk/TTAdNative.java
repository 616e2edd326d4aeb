// Stand-in for the Pangle SDK (not served), public API as called: the ad requester; every load answers "no fill" (code 20001) on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    public static final int NO_FILL = 20001;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void noFill(ErrorListener l) { MAIN.post(() -> l.onError(NO_FILL, "no fill")); }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { noFill(l); }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) { noFill(l); }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) { noFill(l); }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}

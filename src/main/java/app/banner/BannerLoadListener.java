/*
 * Handles the outcome of a banner ad request on behalf of a caller's BannerAdListener. An error
 * code from b is passed straight on. A response in c has its first ad checked for an image, and
 * that image is loaded through BannerAdLoader.loadImage. On success a BannerAdImpl is built, a
 * report call is made and onBannerAdLoad is delivered.
 */
package app.banner;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.core.y_2;

import java.util.List;

import error.ErrorCode;
import image.AdBitmap;
import model.AdInfo;
import model.AdResponse;

public class BannerLoadListener implements y_2.a_2 {

    public final TTAdNative.BannerAdListener listener;
    public final BannerAdLoader loader;
    public final AdSlot slot;
    /**
     * Wall-clock milliseconds at the moment the request began, used to measure load time.
     */
    public final long startTime;

    public BannerLoadListener(BannerAdLoader loader, TTAdNative.BannerAdListener listener, AdSlot slot, long startTime) {
        this.loader = loader;
        this.listener = listener;
        this.slot = slot;
        this.startTime = startTime;
    }

    @Override
    public void b(int code, String message) {
        listener.onError(code,message);
    }

    @Override
    public void c(AdResponse adResponse) {
        List<AdInfo> adList = adResponse.ads;
        // An empty or null list and an ad without an image both end as error -4; a failed image
        // load ends as -5.
        if (adList != null && !adList.isEmpty()) {
            AdInfo ad = adResponse.ads.get(0);
            if (ad.hasImage()) {
                BannerAdLoader.LoadCallback jpCallback = new BannerAdLoader.LoadCallback() {
                    @Override
                    public void onSuccess(AdBitmap drawable) {
                        // If the weak context has been cleared, neither onBannerAdLoad nor onError
                        // is called for this response.
                        if (loader.contextRef.get() != null) {
                            BannerAdImpl bannerAd = new BannerAdImpl(loader.contextRef.get(), drawable, slot);
                            if (!TextUtils.isEmpty(slot.getBidAdm())) {
                                // For bidding slots the elapsed time is passed, e.g. a start of
                                // 1000 and a current time of 1350 gives 350. Otherwise the raw
                                // start time is passed together with the slot's duration type.
                                long loadTime = System.currentTimeMillis() - startTime;
                                com.bytedance.sdk.openadsdk.c.e_2.k(ad, com.bytedance.sdk.openadsdk.l.b_2.q(1), loadTime);
                            } else
                                com.bytedance.sdk.openadsdk.c.e_2.b(loader.contextRef.get(), ad,
                                        com.bytedance.sdk.openadsdk.l.b_2.q(slot.getDurationSlotType()), startTime);

                            listener.onBannerAdLoad(bannerAd);
                        }
                    }
                    @Override
                    public void onFailed() {
                        listener.onError(-5, ErrorCode.message(-5));
                    }
                };
                BannerAdLoader.loadImage(loader, ad, jpCallback);
            } else {
                listener.onError(-4, ErrorCode.message(-4));
            }
        } else {
            listener.onError(-4, ErrorCode.message(-4));
        }

    }
}

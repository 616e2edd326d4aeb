/*
 * Turns an ad response into an image load for a LoadCallback. The first ad, if it has an image,
 * goes to BannerAdLoader.loadImage. Every other outcome becomes onFailed, including an error in b.
 */
package app.banner;

import com.bytedance.sdk.openadsdk.core.y_2;

import java.util.List;

import model.AdInfo;
import model.AdResponse;

public class BidLoadListener implements y_2.a_2 {

    public final BannerAdLoader loader;
    /**
     * May be null; each call site here checks it, and BitmapLoadListener checks it too.
     */
    public final BannerAdLoader.LoadCallback callback;

    public BidLoadListener(BannerAdLoader loader, BannerAdLoader.LoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void b(int code, String message) {
        //加载失败
        if (callback != null) callback.onFailed();

    }

    @Override
    public void c(AdResponse adResponse) {
        List<AdInfo> adList = adResponse.ads;
        if (adList != null && !adList.isEmpty()) {
            AdInfo ad = adResponse.ads.get(0);
            if (ad.hasImage())
                BannerAdLoader.loadImage(loader, ad, callback);
            else
                //加载失败
                if (callback != null) callback.onFailed();
        } else if (callback != null) {
            callback.onFailed();
        }

    }
}

/*
 * Adapts an image loader's Bitmap result to a LoadCallback, pairing the bitmap with its ad in an
 * AdBitmap. A missing response or missing data counts as failure, the same as onFailure.
 */
package app.banner;

import android.graphics.Bitmap;

import image.AdBitmap;
import imageload.LoadResult;
import loader.LoadListener;
import model.AdInfo;

public class BitmapLoadListener implements LoadListener<Bitmap> {

    public final BannerAdLoader.LoadCallback callback;
    public final AdInfo ad;

    public BitmapLoadListener(BannerAdLoader loader, BannerAdLoader.LoadCallback callback, AdInfo ad) {
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onSuccess(LoadResult response) {

        if (response != null && response.data != null) {
            if (callback != null) {
                // The cast assumes the loader delivered a Bitmap in data.
                callback.onSuccess(new AdBitmap((Bitmap) response.data, ad));
            }
        } else {
            //加载失败
            if (callback != null) callback.onFailed();
        }

    }

    @Override
    public void onFailure(int code, String message, Throwable cause) {
        //加载失败
        if (callback != null) callback.onFailed();
    }

}

/*
 * Keeps one process-wide loader that holds the latest Context weakly, and turns an ad's first
 * image URL into a bitmap request. loadImage builds the request and attaches a BitmapLoadListener
 * that wraps the caller's LoadCallback together with the ad. It then submits the request, so
 * results come back through LoadCallback.
 */
package app.banner;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.x_2;
import com.bytedance.sdk.openadsdk.core.y_2;

import java.lang.ref.WeakReference;

import factory.ImageRequests;
import image.AdBitmap;
import imageload.LoadRequest;
import loader.RequestBuilder;
import model.AdInfo;

public class BannerAdLoader {
    public static volatile BannerAdLoader instance;
    public WeakReference<Context> contextRef;
    public final y_2 settingsManager;
    /**
     * Creation is double-checked under the class lock. Later calls skip the lock and only swap in
     * a weak reference to the newest context.
     */
    public static BannerAdLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (BannerAdLoader.class) {
                if (instance == null) {
                    instance = new BannerAdLoader(context);
                }
            }
        } else
            instance.contextRef = new WeakReference<Context>(context);

        return instance;
    }

    public BannerAdLoader(Context context) {
        this.contextRef = new WeakReference<Context>(context);
        this.settingsManager = x_2.g();
    }



    public interface LoadCallback {
        public void onSuccess(AdBitmap drawable);
        public void onFailed();
    }

    public static void loadImage(BannerAdLoader loader, AdInfo ad, LoadCallback callback) {
        // Reads images.get(0), so the ad needs at least one image; both response listeners check
        // ad.hasImage() before calling this.
        RequestBuilder loadRequest = ImageRequests.forUrl(ad.images.get(0).url);
        BitmapLoadListener loadListener = new BitmapLoadListener(loader, callback, ad);
        // The cast assumes forUrl returns a LoadRequest.Builder; otherwise it throws
        // ClassCastException.
        LoadRequest.Builder builder = (LoadRequest.Builder) loadRequest;
        builder.listener = loadListener;
        LoadRequest.submit(new LoadRequest(builder, null));
    }
}

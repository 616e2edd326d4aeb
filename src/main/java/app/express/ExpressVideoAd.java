/*
 * Works like ExpressAd but is backed by a NativeExpressVideoView, which lets it expose the video
 * model and take a video listener.
 */
package app.express;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressVideoView;

import app.model.AdInfo;
import app.video.VideoModel;

public class ExpressVideoAd extends ExpressAd {

    public ExpressVideoAd(Context context, AdInfo adInfo, AdSlot adSlot) {
        super(context, adInfo, adSlot);
    }

    /**
     * Runs from ExpressAd's constructor before this class's constructor body, so it may rely only
     * on its arguments and inherited state.
     */
    @Override
    public void createExpressView(Context context, AdInfo adInfo, AdSlot adSlot, String interactionTag) {
        expressView = new NativeExpressVideoView(context, adInfo, adSlot, interactionTag);
    }


    @Override
    public VideoModel getVideoModel() {
        // The cast holds while expressView still holds the view built by createExpressView.
        if (expressView != null) {
            return ((NativeExpressVideoView) expressView).getVideoModel();
        }
        return null;
    }

    @Override
    public void setVideoAdListener(TTNativeExpressAd.ExpressVideoAdListener listener) {
        if (expressView != null) {
            expressView.setVideoAdListener(listener);
        }
    }
}

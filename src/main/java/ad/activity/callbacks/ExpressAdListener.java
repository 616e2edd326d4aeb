/*
 * Handles the render result of a native express ad in a TTBaseVideoActivity and ignores click and
 * show events. Both render outcomes mark the activity's VideoEventManager as rendered and call
 * update. A failure posts activity.u(false) to the main thread. A success calls w, y and n on the
 * activity and, when PageState is active, attaches the ExpressViewHolder on a black background;
 * otherwise it may set m0.
 */
package ad.activity.callbacks;

import ad.express.ExpressViewHolder;
import ad.model.AdInfoUtils;
import ad.page.PageState;
import ad.video.VideoEventManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final TTBaseVideoActivity activity;

    public ExpressAdListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        VideoEventManager videoEventManager = activity.I;
        videoEventManager.rendered = true;
        videoEventManager.update();
        PageState pageState = activity.l_3;
        // The main-looper handler is created on first use and kept in PageState, so later posts
        // reuse it.
        if (pageState.mainHandler == null) {
            pageState.mainHandler = new Handler(Looper.getMainLooper());
        }
        pageState.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.u(false);
            }
        });
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        boolean isWebviewDestroyed = AdInfoUtils.isWebviewDestroyed(activity.c);
        // This early return also skips the rendered flag and update, so the VideoEventManager is
        // left as it was.
        if (isWebviewDestroyed) {
            return;
        }

        if (activity.l_3.isActive()) {
            activity.w(true);
        }

        activity.y(8);

        VideoEventManager videoEventManager = activity.I;
        videoEventManager.rendered = true;
        videoEventManager.update();

        if (activity.l_3.isActive()) {
            activity.l_3.getContentView().setBackgroundColor(Color.BLACK);
            ExpressViewHolder expressHolder = activity.l0;
            // A null holder skips only the attach; the black background has already been set.
            if (expressHolder != null) {
                expressHolder.attach(activity.i.contentView);
            }
        } else if (activity.c.A != null && activity.l()) {
            activity.m0 = true;
        }

        activity.n();
    }
}

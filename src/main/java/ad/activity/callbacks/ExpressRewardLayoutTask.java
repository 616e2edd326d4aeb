/*
 * Runnable that builds the express reward view and attaches it once the activity's window has a
 * size. It sizes the ad from the decor view, or from the screen when the view is too small. It
 * then builds an AdSlot with that size and sets up the ExpressAdManager in l_3 with its
 * FullRewardExpressView on the first run. Next it wires video, interaction and click listeners
 * onto that view, centers the view in i.p, and calls w(false) if the view is not yet ready.
 * activity.c must be set and l_3 must be non-null before it runs.
 */
package ad.activity.callbacks;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.component.reward.view.FullRewardExpressView;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

import java.util.HashMap;

import express.ExpressAdManager;
import model.AdInfo;
import model.MetaUtils;
import ui.ScreenUtils;

public class ExpressRewardLayoutTask implements Runnable {
    public final TTBaseVideoActivity activity;

    public ExpressRewardLayoutTask(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Without ad info in c there is nothing to lay out, so the task does nothing.
        if (activity.c == null) return;
        float[] adSize = new float[2];
        // Usable size subtracts the left and top padding twice each, treating them as also
        // applying on the opposite side. For example, a 1080 px decor width with 40 px left
        // padding gives 1000 px before conversion to dp.
        adSize[0] = activity.getWindow().getDecorView().getWidth() - (activity.getWindow().getDecorView().getPaddingLeft() * 2);
        adSize[1] = activity.getWindow().getDecorView().getHeight() - (activity.getWindow().getDecorView().getPaddingTop() * 2);
        adSize[0] = ScreenUtils.pxToDp(activity, adSize[0]);
        adSize[1] = ScreenUtils.pxToDp(activity, adSize[1]);
        // A dimension under 10 dp is treated as unusable, so the size is rebuilt from the screen
        // instead.
        if (adSize[0] < 10 || adSize[1] < 10) {
            int actionBarHeight = activity.O;
            int height = ScreenUtils.getScreenHeight(activity.b);
            float realHeight = ScreenUtils.pxToDp(activity.b, height);
            int width = ScreenUtils.getScreenWidth(activity.b);
            float realWidth = ScreenUtils.pxToDp(activity.b, width);
            // Swap so that the longer side matches the activity's orientation
            if ((activity.h0 == 1) != (realHeight > realWidth)) {
                // Swaps width and height without a temporary. With height 360 and width 800, the
                // sum is 1160, width becomes 1160 - 800 = 360, and height becomes 1160 - 360 =
                // 800.
                float sum = realHeight + realWidth;
                realWidth = sum - realWidth;
                realHeight = sum - realWidth;
            }
            // The actionBarHeight value taken from O is subtracted from the height when h0 is 1,
            // and from the width otherwise.
            if (activity.h0 == 1) {
                realHeight -= actionBarHeight;
            } else {
                realWidth -= actionBarHeight;
            }
            adSize = new float[]{realWidth, realHeight};
        }
        int code = com.bytedance.sdk.openadsdk.l.b_2.v(activity.c.adSlotInfo);
        // The code id is the number derived from adSlotInfo as a string, and the accepted express
        // size is the dp size computed above.
        final AdSlot rewardVideo = new AdSlot.Builder().setCodeId(String.valueOf(code)).setExpressViewAcceptedSize(adSize[0], adSize[1]).build();
        ExpressAdManager expressManager = activity.l_3;
        // Only the first run fills the manager. Later runs keep the existing expressView, so the
        // newly built AdSlot and its size are not used.
        if (!expressManager.initialized) {
            expressManager.initialized = true;
            expressManager.adInfo = activity.c;
            expressManager.tag = activity.a;
            expressManager.expressView = new FullRewardExpressView(expressManager.context, activity.c, rewardVideo, activity.a, activity.L);
        }
        // k is given the same express view instance as the manager, so both refer to one view.
        if (activity.k != null && activity.l_3 != null) {
            activity.k.expressView = activity.l_3.expressView;
        }
        // Video events go to VideoPlayerController and interaction events go to ExpressAdListener.
        // Each is attached only if the express view exists.
        VideoPlayerController videoListener = new VideoPlayerController(activity);
        FullRewardExpressView expressView = activity.l_3.expressView;
        if (expressView != null) {
            expressView.setExpressVideoListenerProxy(videoListener);
        }
        ExpressAdListener interactionListener = new ExpressAdListener(activity);
        NativeExpressView nativeExpressView = activity.l_3.expressView;
        if (nativeExpressView != null) {
            nativeExpressView.setExpressInteractionListener(interactionListener);
        }
        // Two click listeners are built the same way. Each receives a map with rit_scene when X is
        // non-empty, and click_scence is 3 for playable ads and 1 otherwise.
        RewardBarClickView clickListener = new RewardBarClickView(activity, activity.b, activity.c, activity.a, com.bytedance.sdk.openadsdk.l.b_2.b(activity.a));
        if (!TextUtils.isEmpty(activity.X)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("rit_scene", activity.X);
            if (MetaUtils.isPlayable(activity.c)) {
                map.put("click_scence", 3);
            } else {
                map.put("click_scence", 1);
            }
            clickListener.extraParams = map;
        }
        ConditionalRewardBarView creativeClickListener = new ConditionalRewardBarView(activity, activity.b, activity.c, activity.a, com.bytedance.sdk.openadsdk.l.b_2.b(activity.a));
        if (!TextUtils.isEmpty(activity.X)) {
            HashMap<String, Object> amap = new HashMap<>();
            amap.put("rit_scene", activity.X);
            if (MetaUtils.isPlayable(activity.c)) {
                amap.put("click_scence", 3);
            } else {
                amap.put("click_scence", 1);
            }
            creativeClickListener.extraParams = amap;
        }
        ExpressAdManager manager = activity.l_3;
        if (manager.expressView != null) {
            AdInfo adInfo = manager.adInfo;
            if (adInfo != null) {
                int interactionType = adInfo.interactionType;
                EmptyView emptyView = null;
                // A download handler is created only for interactionType 4. Any other type stores
                // null, replacing any earlier handler.
                manager.downloadHandler = interactionType == 4 ? androidx.appcompat.widget.j_2.c(manager.context, adInfo, manager.tag) : null;
                ViewGroup container = manager.expressView;
                // The first EmptyView child is reused if one exists, so repeated runs do not stack
                // extra EmptyViews. Otherwise a new one is added.
                for (int i = 0; i < container.getChildCount(); i++) {
                    View child = container.getChildAt(i);
                    if (child instanceof EmptyView) {
                        emptyView = (EmptyView) child;
                        break;
                    }
                }
                if (emptyView == null) {
                    emptyView = new EmptyView(manager.expressView);
                    manager.expressView.addView(emptyView);
                }
                // Both listeners are bound to the express view and share the manager's download
                // handler before being installed as its click and creative-click listeners.
                clickListener.bindView(manager.expressView);
                clickListener.downloadHandler = manager.downloadHandler;
                manager.expressView.setClickListener(clickListener);
                creativeClickListener.bindView(manager.expressView);
                creativeClickListener.downloadHandler = manager.downloadHandler;
                manager.expressView.setClickCreativeListener(creativeClickListener);
                emptyView.setNeedCheckingShow(false);
            }
        }
        // -2 is WRAP_CONTENT for both dimensions, so the view keeps its own size and is centered
        // in i.p.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.CENTER;
        activity.i.p.addView(activity.l_3.expressView, layoutParams);
        if (!activity.l_3.isExpressReady()) {
            activity.w(false);
        }
        NativeExpressView shownView = activity.l_3.expressView;
        if (shownView != null) {
            shownView.o();
            activity.l_3.expressView.p();
        }
    }
}

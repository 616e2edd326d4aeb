/*
 * Connects the interaction dialog to an ExpressAd, and ExpressAd.showInteractionExpressAd hands
 * one of these to each dialog it builds. The three-argument a puts the ad's express view into the
 * container it receives and sets two slot renderers as the view's click handlers. a(View) closes
 * the ad by dismissing the dialog if there is one, so onAdDismiss is raised once, either here or
 * through DialogDismissListener.
 */
package app.express;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.event.e_2;
import com.bytedance.sdk.openadsdk.core.v_2;

import ad.render.SlotRenderBottom;
import ad.render.SlotRenderTop;

public class ContainerCallback implements v_2.a_2 {

    public final ExpressAd expressAd;

    public ContainerCallback(ExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    @Override
    public void a(ImageView iconView, ImageView closeView, FrameLayout container) {
        // The container is kept on the ExpressAd. expressView must have no parent here, because
        // addView throws when the child is already attached elsewhere.
        expressAd.container = container;
        container.addView(expressAd.expressView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SlotRenderBottom render = new SlotRenderBottom(expressAd.context, expressAd.adInfo,
                expressAd.interactionTag, 3);
        render.bind(expressAd.expressView);
        // renderer is null unless the ad's interactionType is 4 (see the ExpressAd constructor),
        // and that null is passed on to both renderers.
        render.adRenderer = expressAd.renderer;
        render.expressAd = expressAd;
        expressAd.expressView.setClickListener(render);
        SlotRenderTop render2 = new SlotRenderTop(expressAd.context, expressAd.adInfo,
                expressAd.interactionTag, 3);
        render2.bind(expressAd.expressView);
        render2.expressAd = expressAd;
        render2.adRenderer = expressAd.renderer;
        render2.dislikeListener = new DislikeItemClickListener(expressAd);
        expressAd.expressView.setClickCreativeListener(render2);
    }

    @Override
    public void a(View view) {
        Dialog dialog = expressAd.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The close is reported under the "interaction" tag. The listener is told here only without
        // a dialog; a dismissed dialog tells it through DialogDismissListener.
        e_2.c(expressAd.context, expressAd.adInfo, "interaction");
        TTNativeExpressAd.AdInteractionListener l = expressAd.interactionListener;
        if (l != null && dialog == null) {
            l.onAdDismiss();
        }
    }
}

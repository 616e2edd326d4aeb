/*
 * Wraps one ad's data and its NativeExpressView, and implements BaseExpressAd's accessors,
 * listener setters, bidding reports and display. The constructor builds the view through the
 * overridable createExpressView, then attaches a backup listener and puts an ExpressViewCallback
 * on an EmptyView child. showInteractionExpressAd places the view in a dialog through
 * ContainerCallback. The listener, dialog and showTime fields set here are read back by the other
 * classes of this package when the ad is shown, clicked, disliked or closed.
 */
package app.express;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.v_2;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

import java.util.List;
import java.util.Map;

import ad.render.BaseExpressAd;
import app.common.AdRenderUtils;
import app.dislike.DislikeHandler;
import app.model.AdInfo;
import app.renderer.AdRenderer;

public class ExpressAd extends BaseExpressAd {

    public final Context context;
    public AdInfo adInfo;
    public NativeExpressView expressView;

    public AdRenderer renderer;

    /**
     * Stays null until setPrice is called; it is passed unchanged with the show report in
     * ExpressViewCallback.
     */
    public Double price = null;
    public TTNativeExpressAd.AdInteractionListener interactionListener;
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * When set, it receives each dialog that showInteractionExpressAd builds or reuses.
     */
    public DialogHolder dialogHolder;
    public Dialog dialog;
    public FrameLayout container;

    /**
     * Start, in epoch milliseconds, of the current showing interval; 0 means no interval is open,
     * and ExpressViewCallback sets and clears it.
     */
    public long showTime = 0L;
    public boolean winReported;
    public boolean lossReported;

    public String interactionTag = "interaction";

    public DislikeHandler dislikeHandler;

    public ExpressAd(Context context, AdInfo info, AdSlot slot) {
        this.context = context;
        this.adInfo = info;
        // createExpressView runs first because every later step uses expressView, and
        // interactionTag already holds "interaction" here, since field initializers run before the
        // constructor body.
        createExpressView(context, info, slot, interactionTag);
        NativeExpressView expressView = this.expressView;
        AdInfo imp = this.adInfo;
        this.adInfo = imp;
        expressView.setBackupListener(new BackupListener(this, expressView));
        // Only interactionType 4 gets a renderer; for other types it stays null.
        if (imp.interactionType == 4) {
            renderer = androidx.appcompat.widget.j_2.c(context, imp, interactionTag);
        }

        // Reuses the first EmptyView child if the view already has one and otherwise adds a new
        // one, so a single EmptyView carries this ad's callback.
        EmptyView ev = null;
        for (int i = 0; i < expressView.getChildCount(); i++) {
            View child = expressView.getChildAt(i);
            if (child instanceof EmptyView) {
                ev = (EmptyView) child;
                break;
            }
        }
        if (ev == null) {
            ev = new EmptyView(expressView);
            expressView.addView(ev);
        }
        ev.setCallback(new ExpressViewCallback(this, imp));
        ev.setNeedCheckingShow(true);
    }


    //--implements
    @Override
    public void destroy() {
        if (expressView != null) {
            expressView.q();
        }
    }

    @Override
    public String getAdCreativeToken() {
        return adInfo.creativeToken;
    }

    @Override
    public View getExpressAdView() {
        return expressView;
    }

    @Override
    public List<FilterWord> getFilterWords() {
        return adInfo == null ? null : adInfo.filterWords;
    }

    @Override
    public int getImageMode() {
        return adInfo == null ? -1 : adInfo.imageMode;
    }

    @Override
    public int getInteractionType() {
        return adInfo == null ? -1 : adInfo.interactionType;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return adInfo != null ? adInfo.mediaExtraInfo : null;
    }

    @Override
    public void loss(Double winEcpm, String lossReason, String adnId) {
        // Only the first loss is reported. The flag is set after the notification, so if
        // notifyLossUrl throws, a later call tries again; win follows the same rule.
        if(!lossReported) {
            AdRenderUtils.notifyLossUrl(adInfo, winEcpm, lossReason, adnId);
            lossReported = true;
        }
    }

    @Override
    public void render() {
        expressView.o();
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // A null callback or activity is ignored and leaves any earlier callback in place.
        if (callback == null || activity == null) {
            return;
        }
        // The handler is created once, with the first activity given, and later calls only replace
        // its callback.
        if (dislikeHandler == null) {
            dislikeHandler = new DislikeHandler(activity, this.adInfo);
        }
        dislikeHandler.callback = callback;
        if (expressView != null) {
            expressView.setDislike(dislikeHandler);
        }


    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        if (dialog == null) {
            return;
        }
        dialog.setMaterialMeta(this.adInfo);
        if (expressView != null) {
            expressView.setOuterDislike(dialog);
        }
    }

    @Override
    public void setExpressInteractionListener(TTNativeExpressAd.AdInteractionListener interactionListener) {
        // An AdInteractionListener is also an ExpressAdInteractionListener, so both fields get it;
        // the other overload replaces only expressInteractionListener and keeps this dismiss
        // listener.
        this.interactionListener = interactionListener;
        this.expressInteractionListener = interactionListener;
        this.expressView.setExpressInteractionListener(interactionListener);
    }

    @Override
    public void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener expressVideoAdListener) {
        this.expressInteractionListener = expressVideoAdListener;
        this.expressView.setExpressInteractionListener(expressVideoAdListener);
    }

    @Override
    public void setPrice(Double price) {
        this.price = price;
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        // Returns silently unless it is called on the main thread with an activity that is not
        // finishing.
        if (activity == null || activity.isFinishing() || Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }
        // The dialog is built once per activity and reused while that activity stays the same.
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            this.dialog = new v_2(activity);
            dialog.setOwnerActivity(activity);
            dialog.setOnDismissListener(new DialogDismissListener(this));
            ((v_2) dialog).a(true, new ContainerCallback(this));
        }
        if (dialogHolder != null) {
            dialogHolder.dialog = dialog;
        }
        if (!dialog.isShowing()) {
            // While the flag read through j_2 is true, the dialog is built but not shown.
            if (com.bytedance.sdk.openadsdk.core.j_2.p.h.b.get()) return;
            dialog.show();
        }
    }

    @Override
    public void win(Double winEcpm) {
        if(!winReported) {
            AdRenderUtils.notifyWinUrl(this.adInfo, winEcpm);
            winReported = true;
        }
    }

    public void createExpressView(Context context, AdInfo adInfo, AdSlot adSlot, String interactionTag) {
        // Uses the interactionTag field, not the parameter; both hold the same value when this is
        // called from the constructor.
        expressView = new NativeExpressView(context, adInfo, adSlot, this.interactionTag);
    }
}

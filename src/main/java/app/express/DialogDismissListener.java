/*
 * Passes a dialog dismissal to the ad's AdInteractionListener as onAdDismiss, and does nothing
 * when no listener is set; ExpressAd registers it on each dialog it builds.
 */
package app.express;

import android.content.DialogInterface;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final ExpressAd expressAd;

    public DialogDismissListener(ExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        TTNativeExpressAd.AdInteractionListener l = expressAd.interactionListener;
        if (l != null) {
            l.onAdDismiss();
        }
    }
}

/*
 * Dismisses the ad's dialog when a dislike item is clicked with which equal to 2, 3 or 5, and that
 * dismissal then raises onAdDismiss through DialogDismissListener; other values and a missing
 * dialog are ignored.
 */
package app.express;

import android.app.Dialog;
import android.view.View;

import app.listener.DislikeManager;

public class DislikeItemClickListener implements DislikeManager.DislikeItemListener {

    public final ExpressAd expressAd;

    public DislikeItemClickListener(ExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    @Override
    public void onItemClick(View dislike, int which) {
        if (which == 2 || which == 3 || which == 5) {
            Dialog dialog = expressAd.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}

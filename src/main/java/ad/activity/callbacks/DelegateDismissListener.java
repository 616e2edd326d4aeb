/*
 * Holds the TTDelegateActivity for a DelegateDialog dismiss listener and adds no behaviour beyond
 * keeping that reference.
 */
package ad.activity.callbacks;

import ad.dialog.DelegateDialog;

import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;

public class DelegateDismissListener implements DelegateDialog.DismissListener {
    public final TTDelegateActivity activity;

    public DelegateDismissListener(TTDelegateActivity activity) {
        this.activity = activity;
    }
}

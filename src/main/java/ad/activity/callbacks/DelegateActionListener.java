/*
 * Holds the TTDelegateActivity for a DelegateDialog action listener and adds no behaviour beyond
 * keeping that reference.
 */
package ad.activity.callbacks;

import ad.dialog.DelegateDialog;

import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;

public class DelegateActionListener implements DelegateDialog.ActionListener {
    public final TTDelegateActivity activity;

    public DelegateActionListener(TTDelegateActivity activity) {
        this.activity = activity;
    }
}

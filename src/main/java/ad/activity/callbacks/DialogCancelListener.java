/*
 * Reports a cancelled dialog to DialogResultDispatcher as result code 3 for key, then finishes the
 * TTDelegateActivity; the sibling confirm and deny listeners send 1 and 2.
 */
package ad.activity.callbacks;

import ad.delegate.DialogResultDispatcher;
import android.content.DialogInterface;

import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final TTDelegateActivity activity;
    public final String key;

    public DialogCancelListener(TTDelegateActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The result is dispatched before finish is called.
        DialogResultDispatcher.dispatch(key, 3);
        activity.finish();
    }
}

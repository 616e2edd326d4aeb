/*
 * Reports a positive dialog click to DialogResultDispatcher as result code 1 for key and then
 * finishes the TTDelegateActivity; the which argument is ignored.
 */
package ad.activity.callbacks;

import ad.delegate.DialogResultDispatcher;
import android.content.DialogInterface;

import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final TTDelegateActivity activity;
    public final String key;

    public DialogConfirmListener(TTDelegateActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogResultDispatcher.dispatch(key, 1);
        activity.finish();
    }
}

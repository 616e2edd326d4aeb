/*
 * Turns a ResultCallback outcome into a call on the listener registered under key in
 * ListenerRegistry, then finishes the TTDelegateActivity. When ThreadUtils.shouldRunAsync() is
 * true, a SuccessNotifyTask or FailureNotifyTask runs on a new thread. Otherwise the listener is
 * removed from the registry before it is called, so a second result for the same key finds nothing
 * there and notifies no one.
 */
package ad.activity.callbacks;

import ad.callback.ResultCallback;
import ad.delegate.FailureNotifyTask;
import ad.delegate.ListenerRegistry;
import ad.delegate.SuccessNotifyTask;
import ad.util.ThreadUtils;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;

public class DelegateFinishTask extends ResultCallback {
    public final TTDelegateActivity activity;
    public final String key;

    public DelegateFinishTask(TTDelegateActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess() {
        if (!TextUtils.isEmpty(key)) {
            if (ThreadUtils.shouldRunAsync()) {
                // The activity is finished straight after the thread starts, without waiting for
                // the notification to run.
                new Thread(new SuccessNotifyTask(key)).start();
            } else {
                ListenerRegistry.Listener listener;
                if (TextUtils.isEmpty(key)) {
                    listener = null;
                } else {
                    listener = ListenerRegistry.listeners.remove(key);
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }
        // Finish runs for every outcome, including an empty key or a key that has no registered
        // listener.
        activity.finish();
    }

    @Override
    public void onFailure(String jsonObject) {
        if (!TextUtils.isEmpty(key)) {
            if (ThreadUtils.shouldRunAsync()) {
                new Thread(new FailureNotifyTask(key, jsonObject)).start();
            } else {
                ListenerRegistry.Listener listener;
                if (TextUtils.isEmpty(key)) {
                    listener = null;
                } else {
                    listener = ListenerRegistry.listeners.remove(key);
                }
                if (listener != null) {
                    // The failure payload string reaches the listener unchanged.
                    listener.onFailure(jsonObject);
                }
            }
        }
        activity.finish();
    }
}

package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

/** Wraps the click listeners of each resumed activity's views so their clicks are tracked. */
public class TrackingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /** The layout listener of each resumed activity, removed when it pauses. */
    private final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> layoutListeners = new HashMap<>();

    @Override
    public void onActivityResumed(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        ViewClickWrapper.wrapClickListeners(activity, decorView);
        // Pager pages, bottom tabs and rows that the backend fills later get their listeners
        // while or after the views are laid out, so the views are wrapped again after each
        // layout and its posts while the activity is resumed.
        ViewTreeObserver.OnGlobalLayoutListener listener =
                () -> decorView.post(() -> ViewClickWrapper.wrapClickListeners(activity, decorView));
        layoutListeners.put(activity, listener);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener listener = layoutListeners.remove(activity);
        if (listener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

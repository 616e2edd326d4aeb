package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Wraps the click listeners of each resumed activity's views so their clicks are tracked. */
public class TrackingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        ViewClickWrapper.wrapClickListeners(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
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

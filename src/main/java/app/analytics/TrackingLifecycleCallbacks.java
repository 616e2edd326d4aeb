package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

/** Wraps the click listeners of each resumed activity's views so their clicks are tracked. */
public class TrackingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        ViewClickWrapper.wrapClickListeners(activity, decorView);
        // Pager pages are made while the views are laid out, and the bottom tabs get their
        // listeners in a post of that pass, so the views are wrapped once more after the next
        // layout and its posts.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                decorView.post(() -> ViewClickWrapper.wrapClickListeners(activity, decorView));
            }
        });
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

/*
 * Registers an activity lifecycle callback object with the application, after first reading a
 * ViewClickWrapper constant so that class gets initialized.
 */
package app.analytics;

import android.app.Application;

public class ActivityTracker {
    public static ActivityTracker instance;

    public static final Object LOCK = new Object();


    public ActivityTracker(Application application) {
        // makes sure ViewClickWrapper is loaded
        int noValue = ViewClickWrapper.NO_VALUE;
        application.registerActivityLifecycleCallbacks(new TrackingLifecycleCallbacks());
    }

}

/*
 * Reports whether the app runs as an instant app and caches one answer per application context in
 * static fields. On platforms that support instant apps the package manager gives the answer;
 * otherwise a class-loader probe decides. The method is synchronized, so reading, computing and
 * storing the cache happen as one step.
 */
package pkginfo;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import platform.SdkLevels;

public class InstantAppChecker {
    public static Context cachedContext;
    public static Boolean cachedResult;

    public static synchronized boolean isInstantApp2(@RecentlyNonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        // A cached answer is reused only when it was computed for the same application context,
        // compared by identity; any other context triggers a new lookup.
        if (cachedContext != null && cachedResult != null && cachedContext == applicationContext) {
            return cachedResult;
        } else {
            // Reset first, so an exception during the lookup leaves cachedResult null and the next
            // call recomputes.
            cachedResult = null;
            if (SdkLevels.supportsInstantApps()) {
                cachedResult = applicationContext.getPackageManager().isInstantApp();
            } else {
                // Older platforms: probe for the Instant Apps runtime class instead
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedResult = true;
                } catch (ClassNotFoundException e) {
                    cachedResult = false;
                }
            }

            // The context is recorded after the result, so both fields describe the same lookup.
            cachedContext = applicationContext;
            return cachedResult;
        }
    }
}

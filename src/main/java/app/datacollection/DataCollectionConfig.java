/*
 * Decides whether data collection is on by default and keeps the answer in a public flag. The
 * constructor opens a private preferences file named per instance, then resolves the flag in
 * priority order: a stored preference first, then the app manifest meta-data entry, and otherwise
 * true. For example, with no stored value and manifest meta-data set to false, the flag starts
 * false.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import compat.StorageCompat;

import pubsub.Publisher;

public class DataCollectionConfig {
    public final Context context;
    public boolean dataCollectionEnabled;
    public final SharedPreferences prefs;
    public final Publisher publisher;

    public DataCollectionConfig(Context context, String name, Publisher publisher) {
        if (Build.VERSION.SDK_INT >= 24) {
            Object lock = StorageCompat.lock;
            context = StorageCompat.DeviceStorage.wrap(context);
        }
        this.context = context;
        // Each name gets its own file, so instances built with different names do not share
        // settings; mode 0 is MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
        this.publisher = publisher;
        // Must run last, since it reads both prefs and context assigned above.
        this.dataCollectionEnabled = maybeInitializeEnabled();
    }

    private boolean maybeInitializeEnabled() {
        // A stored preference overrides the manifest, so a value saved at runtime wins on later
        // launches.
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            return this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager packageManager = this.context.getPackageManager();
            boolean enabled = true;
            if (!(packageManager == null)) {
                // 128 is PackageManager.GET_META_DATA; without it metaData would not be filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128);
                if (!(applicationInfo == null) && !(applicationInfo.metaData == null) && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
                return enabled;
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}

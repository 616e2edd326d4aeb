/*
 * Wraps a Context's PackageManager for package lookups and for deciding whether the caller of a
 * Binder call is an instant app. The lookups pass name and flags straight through and let
 * NameNotFoundException propagate. When the caller is this process, the answer comes from
 * InstantAppChecker's cache. For another uid, the uid is resolved to a package name and the
 * package manager is asked. The answer is false on older platforms or when the uid has no name.
 */
package pkginfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;

import platform.SdkLevels;

public class PackageReader {
    @RecentlyNonNull
    public final Context context;

    @RecentlyNonNull
    public ApplicationInfo getApplicationInfo2(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @RecentlyNonNull
    public CharSequence getApplicationLabel2(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        // The label needs an ApplicationInfo, so it is fetched first with flags 0; an unknown
        // package throws before the label lookup.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @RecentlyNonNull
    public PackageInfo getPackageInfo2(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // Outside a Binder transaction the calling uid is this process's own, so this branch also
        // covers ordinary local calls.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp2(this.context);
        } else {
            if (SdkLevels.supportsInstantApps()) {
                String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
                // A uid that maps to no package name counts as not an instant app.
                if (nameForUid != null) {
                    return this.context.getPackageManager().isInstantApp(nameForUid);
                }
            }
            return false;
        }
    }

    public PackageReader(@RecentlyNonNull Context context) {
        this.context = context;
    }
}

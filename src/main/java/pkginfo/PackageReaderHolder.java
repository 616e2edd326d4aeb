/*
 * Lazily creates one process-wide PackageReader, guarded by the lock of the static holder
 * instance. The first call fixes the context: its application context when that is non-null, else
 * the given context itself. Later calls ignore their argument and return the same reader.
 */
package pkginfo;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public class PackageReaderHolder {
    public PackageReader reader = null;
    public static PackageReaderHolder instance = new PackageReaderHolder();

    @RecentlyNonNull
    public static PackageReader getReader(@RecentlyNonNull Context context) {
        PackageReaderHolder holder;
        synchronized(holder = instance) {
            if (holder.reader == null) {
                Context appContext;
                // Using the application context keeps the shared reader from holding a
                // shorter-lived context such as an activity.
                if (context.getApplicationContext() != null) {
                    appContext = context.getApplicationContext();
                } else {
                    appContext = context;
                }

                holder.reader = new PackageReader(appContext);
            }

            return holder.reader;
        }
    }
}

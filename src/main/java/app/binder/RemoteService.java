/*
 * Marker binder interface adding no methods beyond IInterface.
 */
package app.binder;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}

/*
 * Adapts a raw IBinder to RemoteService by holding it and returning it unchanged from asBinder; no
 * transactions are made.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy implements RemoteService, IInterface {
    public final IBinder binder;

    public RemoteServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return binder;
    }
}

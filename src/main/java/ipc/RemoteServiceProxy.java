/*
 * Holds the IBinder it was given and returns it from asBinder.
 */
package ipc;

import android.os.IBinder;

public final class RemoteServiceProxy implements RemoteService {
    public final IBinder binder;

    public RemoteServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}

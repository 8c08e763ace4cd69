package ipc;

import android.os.IInterface;

/** The binder interface RemoteServiceProxy implements (a remote service reached over IPC). */
public interface RemoteService extends IInterface {
}

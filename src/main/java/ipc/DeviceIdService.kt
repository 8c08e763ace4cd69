package ipc

import android.os.IInterface

/** The open device-id (OAID) service reached over a binder; RemoteServiceProxy is its proxy. */
interface DeviceIdService : IInterface

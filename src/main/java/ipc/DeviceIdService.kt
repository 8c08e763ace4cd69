package ipc

/** The open device-id (OAID) service reached over a binder: the remote service RemoteServiceProxy stands for. */
typealias DeviceIdService = RemoteService

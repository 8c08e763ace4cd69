package d0;

/** A device-id store: readDeviceId reads it, a(id) writes it. */
public interface DeviceIdStore {
    Object readDeviceId();

    void a(Object deviceId);
}

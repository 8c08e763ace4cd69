package d0;

/** A device-id store: readDeviceId reads it, a(id) writes it. */
public interface p_2 {
    Object readDeviceId();

    void a(Object deviceId);
}

package n4;

/** Makes the AppLog event to send (a). */
public interface f3_2 {
    c3_2 a();
}

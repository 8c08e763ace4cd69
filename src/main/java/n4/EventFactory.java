package n4;

/** Makes the AppLog event to send (a). */
public interface EventFactory {
    AppLogEvent a();
}

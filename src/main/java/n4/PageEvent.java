package n4;

/** An AppLog page event; kind tells the users apart. */
public final class PageEvent extends AppLogEvent {
    public final int kind;

    public PageEvent(int kind) {
        this.kind = kind;
    }
}

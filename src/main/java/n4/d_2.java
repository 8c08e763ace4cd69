package n4;

/** An AppLog page event; kind tells the users apart. */
public final class d_2 extends c3_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}

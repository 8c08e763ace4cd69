package v3;

/** Holds the TypedWrapper it was built by (type 19). */
public final class e_2 {
    public final Object owner;

    public e_2(Object owner) {
        this.owner = owner;
    }
}

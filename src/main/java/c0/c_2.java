package c0;

/** A pair of parts kept for building (d the first, f the second). */
public final class c_2 {
    public final Object d;
    public final Object f;

    public c_2(Object d, Object f) {
        this.d = d;
        this.f = f;
    }
}

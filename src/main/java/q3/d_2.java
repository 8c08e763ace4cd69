package q3;

/** A pooled entry: its key (b) and value (c), cleared before it goes back to the pool. */
public final class d_2 {
    public Object b;
    public Object c;
}

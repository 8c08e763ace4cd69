package q3;

/** A pooled entry: its key (b) and value (c), cleared before it goes back to the pool. */
public final class PoolEntry {
    public Object b;
    public Object c;
}

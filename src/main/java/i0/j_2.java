package i0;

/** A font as TypedWrapper reads it: its weight (c) and whether it is italic (d). */
public final class j_2 {
    public final int c;
    public final boolean d;

    public j_2(int weight, boolean italic) {
        this.c = weight;
        this.d = italic;
    }
}

package i0;

/** A font as TypedWrapper reads it: its weight (c) and whether it is italic (d). */
public final class FontStyle {
    public final int c;
    public final boolean d;

    public FontStyle(int weight, boolean italic) {
        this.c = weight;
        this.d = italic;
    }
}

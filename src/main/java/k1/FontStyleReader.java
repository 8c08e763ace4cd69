package k1;

/** Reads the style of a font object: d whether it is italic, l its weight. */
public interface FontStyleReader {
    boolean d(Object font);

    int l(Object font);
}

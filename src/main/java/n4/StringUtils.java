package n4;

/** AppLog's string helpers: W tells whether two strings are equal (both null counts as equal). */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean W(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

package j4;

/** Hex digits, lower case (a). */
public final class HexDigits {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }
}

package j4;

/** Hex digits, lower case (a). */
public final class m_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private m_2() {
    }
}

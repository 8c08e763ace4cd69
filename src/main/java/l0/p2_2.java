package l0;

/** The window-insets builder for API 30 and up. */
public class p2_2 extends o2_2 {
}

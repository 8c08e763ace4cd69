package l0;

/** The window-insets builder for API 29. */
public class o2_2 extends n2_2 {
}

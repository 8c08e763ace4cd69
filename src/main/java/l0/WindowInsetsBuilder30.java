package l0;

/** The window-insets builder for API 30 and up. */
public class WindowInsetsBuilder30 extends WindowInsetsBuilder29 {
}

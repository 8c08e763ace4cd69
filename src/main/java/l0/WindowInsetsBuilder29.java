package l0;

/** The window-insets builder for API 29. */
public class WindowInsetsBuilder29 extends WindowInsetsBuilder {
}

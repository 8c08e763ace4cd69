package l0;

import androidx.core.view.WindowInsetsCompat;

/** A window-insets builder (androidx.core's BuilderImpl for API 20-28; the public Builder picks by level). */
public class WindowInsetsBuilder {
    public final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();
}

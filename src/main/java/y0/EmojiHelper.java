package y0;

import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/** The emoji helper of a TextView (emoji2's EmojiTextViewHelper, which is final). */
public final class EmojiHelper {
    public final EmojiTextViewHelper helper;

    public EmojiHelper(TextView view) {
        this.helper = new EmojiTextViewHelper(view);
    }
}

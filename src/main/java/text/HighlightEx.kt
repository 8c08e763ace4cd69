package text

import android.text.style.ForegroundColorSpan
import highlight.SearchHighlighter

/** Colours each occurrence of [keyword] in this string with the colour [color] gives. */
fun String.highlightEx(keyword: String, color: () -> Int): CharSequence =
    SearchHighlighter.highlight(this, keyword) { ForegroundColorSpan(color()) }

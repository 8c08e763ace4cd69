package highlight

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Styles every occurrence of [keyword] in [text] (ignoring case) with what [style] builds for the
 * match: one span, or an array or list of spans. An empty keyword leaves the text plain.
 */
object SearchHighlighter {
    @JvmStatic
    fun highlight(text: CharSequence?, keyword: String?, style: (MatchResult) -> Any?): CharSequence {
        val builder = SpannableStringBuilder(text ?: "")
        if (keyword.isNullOrEmpty()) return builder
        Regex(Regex.escape(keyword), RegexOption.IGNORE_CASE).findAll(builder.toString()).forEach { m ->
            val spans = when (val s = style(m)) {
                is Array<*> -> s.toList()
                is Iterable<*> -> s.toList()
                else -> listOf(s)
            }
            spans.filterNotNull().forEach {
                builder.setSpan(it, m.range.first, m.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }
}

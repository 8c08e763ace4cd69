/*
 * Forwards its arguments unchanged to highlight.SearchHighlighter and returns that result.
 */
package app.text

/** The popups' name for highlight.SearchHighlighter. */
object SearchHighlighter {
    @JvmStatic
    fun highlight(text: CharSequence?, keyword: String?, style: (MatchResult) -> Any?): CharSequence =
        highlight.SearchHighlighter.highlight(text, keyword, style)
}

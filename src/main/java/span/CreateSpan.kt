package span

import highlight.SearchHighlighter

/** Styles each occurrence of [keyword] in this string with the spans [style] builds per match. */
fun String.createSpan(keyword: String, style: (MatchResult) -> Any?): CharSequence =
    SearchHighlighter.highlight(this, keyword, style)

package app.home

/** Bus event: the floating "continue watching" bar shows this title and description. */
data class FloatPlayInfo(val videoTitle: String, val videoDes: String)

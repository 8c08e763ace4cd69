package app.marker

/** kotlinx.coroutines' internal Symbol: a named marker compared by identity. */
class NamedMarker(val symbol: String, val kind: Int) {
    override fun toString(): String = "<$symbol>"
}

package l8

/** kotlinx.coroutines' internal Symbol: a named identity marker. */
class Marker(val symbol: String, val kind: Int) {
    override fun toString() = "<$symbol>"
}

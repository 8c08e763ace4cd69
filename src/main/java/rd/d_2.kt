package rd

/** The app's own forwarding callback under a minified name: [f] hands a value to [target]. */
class d_2(private val target: (Any?) -> Unit) {
    fun f(value: Any?) = target(value)
}

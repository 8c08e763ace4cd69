package rd

/** The app's own forwarding callback: [f] hands a value to [target]. */
class ForwardingCallback(private val target: (Any?) -> Unit) {
    fun f(value: Any?) = target(value)
}

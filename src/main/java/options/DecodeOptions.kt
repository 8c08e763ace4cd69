package options

/** Options passed to a decoder or transform, looked up by key. */
class DecodeOptions {
    private val values = HashMap<String, Any?>()

    operator fun get(key: String): Any? = values[key]

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }
}

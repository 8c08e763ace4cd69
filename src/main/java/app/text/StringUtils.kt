package app.text

/** String helpers for values that may be null. */
object StringUtils {
    /** Every occurrence of target replaced; null stays null. */
    @JvmStatic
    fun replace(text: String?, target: String, replacement: String): String? = text?.replace(target, replacement)
}

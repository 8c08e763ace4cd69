/*
 * Each member forwards straight to one kotlin.text function, adding no checks of its own.
 */
package text

/** The kotlin.text calls app.playback.DurationUtils makes under these names. */
object StringUtils {
    fun startsWithChar(text: CharSequence, char: Char) = text.startsWith(char)
    fun containsChar(text: CharSequence, char: Char) = text.contains(char)
    /**
     * This is length minus one, so empty text gives -1.
     */
    fun lastIndex(text: CharSequence) = text.lastIndex
    fun indexOf(text: CharSequence, char: Char, startIndex: Int, ignoreCase: Boolean, mask: Int) = text.indexOf(char, startIndex, ignoreCase)
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}

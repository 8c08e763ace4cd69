/*
 * Holds the two Base64 alphabets as UTF-8 ByteStrings indexed by 6-bit value. They differ only in
 * the last two symbols.
 */
package bytes

import okio.ByteString.Companion.encodeUtf8

/** The Base64 alphabets: standard (+ /) and URL-safe (- _). */
object Base64Alphabet {
    @JvmField
    val standard = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8()

    @JvmField
    val urlSafe = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8()
}

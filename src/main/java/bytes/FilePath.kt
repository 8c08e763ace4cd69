package bytes

import java.io.File
import okio.ByteString

/** A file-system path held as its UTF-8 bytes (okio's path internals). */
class FilePath(@JvmField val bytes: ByteString) {
    /** The Windows drive letter ("C:") the path starts with, or null. */
    fun driveLetter(): Char? {
        if (bytes.size < 2 || bytes[1] != ':'.code.toByte()) return null
        val c = bytes[0].toInt().toChar()
        return if (c in 'a'..'z' || c in 'A'..'Z') c else null
    }

    override fun toString(): String = bytes.utf8()

    companion object {
        @JvmField
        val separator: String = File.separator
    }
}

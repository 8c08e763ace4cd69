package pathutil

import bytes.FilePath
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Path.Companion.toPath

/** Turns text into a FilePath; the separators are '/' and '\'. */
object PathParser {
    @JvmField
    val primarySeparator = "/".encodeUtf8()

    @JvmField
    val secondarySeparator = "\\".encodeUtf8()

    /** Reads the whole buffer as a path; with normalize, "." and ".." segments are resolved. */
    @JvmStatic
    fun toPath(buffer: Buffer, normalize: Boolean): FilePath =
        FilePath(buffer.readUtf8().toPath(normalize).toString().encodeUtf8())
}

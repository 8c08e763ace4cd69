package pathutil

import bytes.FilePath
import okio.ByteString.Companion.encodeUtf8

/** The root path that class-path resources are resolved against. */
object ResourcePaths {
    @JvmField
    val defaultPath = FilePath("/".encodeUtf8())
}

package transcode

import data.ResourceHolder

/** A resource holding the bytes a transcoder produced. */
class BytesResult(private val bytes: ByteArray) : ResourceHolder {
    override fun get(): Any = bytes
}

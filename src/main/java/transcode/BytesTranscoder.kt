package transcode

import data.ResourceHolder
import options.DecodeOptions

/** Turns a decoded resource into a resource of its bytes. */
interface BytesTranscoder {
    fun decodeBuffer(resource: ResourceHolder, options: DecodeOptions): ResourceHolder
}

package transcode

import options.DecodeOptions
import resources.ResourceHandle

/** Transforms a loaded resource with the given options. */
interface Transcoder {
    fun transform(resource: ResourceHandle, options: DecodeOptions?): ResourceHandle
}

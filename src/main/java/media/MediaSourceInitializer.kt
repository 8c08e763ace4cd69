package media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points a media extractor or metadata retriever at a file descriptor of the caller's kind. */
interface MediaSourceInitializer {
    fun setExtractorSource(mediaExtractor: MediaExtractor, fileDescriptor: Any?)
    fun setRetrieverSource(mediaMetadataRetriever: MediaMetadataRetriever, fileDescriptor: Any?)
}

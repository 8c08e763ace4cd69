package network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

/** Default media types of request bodies. */
object RequestDefaults {
    /** The type a multipart body is built with. */
    val MEDIA_TYPE_DEFAULT = MultipartBody.FORM
}

object MediaTypes {
    val JSON = "application/json; charset=utf-8".toMediaType()
}

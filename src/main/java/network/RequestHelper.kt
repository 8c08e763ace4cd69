/*
 * Holds the parts for building one HTTP request with OkHttp: a request builder for headers, a URL
 * builder, an optional body, multipart and form builders, and the client, settings and converter
 * read from NetworkConfig when the helper is created.
 */
package network

import config.NetworkConfig
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import settings.RequestSettings

class RequestHelper {
    val settings: RequestSettings = NetworkConfig.settings
    val requestBuilder = Request.Builder()
    val client: OkHttpClient = NetworkConfig.client

    var urlBuilder: HttpUrl.Builder = HttpUrl.Builder()
    var body: RequestBody? = null

    val multipartBuilder = MultipartBody.Builder()
    val formBuilder = FormBody.Builder()
    val mediaType: MediaType = RequestDefaults.MEDIA_TYPE_DEFAULT

    var retryCount = 5

    /** The HTTP method as a code for com.ironsource.gv.A (5 = POST). */
    var method = 1
    var converter = NetworkConfig.converter
    val multipartBody get() = multipartBuilder
    val formBody get() = formBuilder
    val okHttpClient get() = client

    /**
     * Headers build up on the shared request builder, and adding the same name twice keeps both
     * values.
     */
    fun addHeader(name: String, value: String) {
        requestBuilder.addHeader(name, value)
    }
}

/*
 * Builds one HTTP request from an endpoint and a caller-supplied initializer, executes it
 * synchronously inside the coroutine and converts the response to a Boolean. When
 * NetworkConfig.requestInterceptor is set, the body is wrapped as JSON and app headers plus an
 * optional bearer token from TokenPrefs are added. Without an explicit body, the form fields
 * become the body, or are merged into the multipart body when that has parts.
 */
package app.mefragment

import android.text.TextUtils
import app.playback.CoroutineElementTag
import app.playback.ResultTypeTag
import app.prefs.TokenPrefs
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.exception.URLParseException
import com.ironsource.gv
import config.NetworkConfig
import converter.ResponseConverter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import network.MediaTypes
import network.RequestHelper
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.json.JSONObject
import types.TypeResolver
import java.util.concurrent.CancellationException

class ApiCallCoroutine(
    private val endpoint: String? = null,
    private val tag: Any? = null,
    private val requestInitializer: (RequestHelper.() -> Unit)? = null
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Fails fast if the scope was cancelled before any request work starts.
        scope.coroutineContext.ensureActive()
        val request = RequestHelper()
        request.urlBuilder = endpoint?.toHttpUrlOrNull()?.newBuilder()
            ?: try {
                (NetworkConfig.host + endpoint).toHttpUrl().newBuilder()
            } catch (th: Throwable) {
                throw URLParseException(NetworkConfig.host + endpoint, th)
            }
        request.method = 5
        // Holds the scope's CoroutineExceptionHandler, not a dispatcher; when it is absent, a null
        // tag is passed and no CoroutineElementTag is stored.
        val dispatcher = scope.coroutineContext[CoroutineExceptionHandler]
        request.requestBuilder.apply {
            tag(
                CoroutineElementTag::class.java,
                dispatcher?.let { CoroutineElementTag(it) }
            )
            // 在 tag 中绑定请求关联的对象
            tag(tag)
            // Runs after the tags and before the interceptor block, so any body it sets is the one
            // wrapped below.
            requestInitializer?.invoke(request)

            if (NetworkConfig.requestInterceptor != null) {
                if (TokenPrefs.prefs == null) TokenPrefs.prefs = TokenPrefs.createPrefs()
                val prefs = TokenPrefs.prefs!!
                val token = prefs.getString("app_token", "") ?: ""
                val requestBody = request.body
                // The whole body is read into memory, decoded as UTF-8 and sent as {"data":
                // original}; e.g. a=1 becomes {"data":"a=1"}.
                if (requestBody != null) {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)

                    val charset = Charsets.UTF_8
                    val contentType = requestBody.contentType()
                    contentType?.charset(charset)
                    val string = buffer.readString(charset)
                    val jsonObject = JSONObject()
                    jsonObject.put("data",string)
                    request.body =  jsonObject.toString().toRequestBody(MediaTypes.JSON)
                }
                request.addHeader("Content-Type", "application/json;charset=UTF-8")
                request.addHeader("app-version", prefs.getString("app_version_name", "") ?: "")
                request.addHeader("gaid", prefs.getString("app_gaid", "") ?: "")
                request.addHeader("app-id", "drama-now")
                request.addHeader("encryption", "false")
                request.addHeader("language", TokenPrefs.getLanguage())
                // 自动携带 Token
                if (!TextUtils.isEmpty(token)) {
                    // Sent only when the stored token is non-empty; a missing token falls back to
                    // an empty string and skips this header.
                    request.addHeader("Authorization", "Bearer $token")
                }
            }
            tag(ResultTypeTag::class.java, ResultTypeTag(Boolean::class))
        }
        val multipartBody = request.multipartBody
        var body = request.body
        if (body == null) {
            val formBody = request.formBody.build()
            body = formBody
            try {
                // MultipartBody.Builder.build throws IllegalStateException when no parts were
                // added, so this probe decides whether the form fields are merged into the
                // multipart body; its result is discarded.
                multipartBody.build()
                for (i in 0 until formBody.size) {
                    multipartBody.addFormDataPart(formBody.name(i), formBody.value(i))
                }
                body = multipartBody.setType(request.mediaType).build()
            } catch (e: IllegalStateException) {
                // 没有 multipart 部件时 build() 抛出异常，沿用表单请求体
            }
        }
        val builder = request.requestBuilder.method(gv.A(request.method), body).url(request.urlBuilder.build())
        builder.tag(ResponseConverter::class.java, request.converter)
        // execute() blocks the calling thread; UploadFeedListCoroutine runs this on
        // Dispatchers.IO.
        val response = request.okHttpClient.newCall(builder.build()).execute()
        // Cancellation and network exceptions propagate unchanged; any other converter failure is
        // wrapped in a ConvertException that carries the response.
        try {
            return com.bumptech.glide.AdUnitHelper.e(response.request)
                .convert(TypeResolver.resolve(Boolean::class, false), response) as Boolean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}

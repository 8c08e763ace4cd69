// Stand-in for Net's exceptions (com.drake.net.exception, com.github.liangjingkanji:Net, not served by
// the registry): the request failures the app tells apart.
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

/**
 * Unlike Net's NetException, which also keeps the failed OkHttp request, this stub holds only a
 * message and a cause.
 */
open class NetException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)

open class ResponseException(val response: Response, message: String? = null, cause: Throwable? = null) :
    NetException(message, cause)

class ConvertException(response: Response, message: String? = null, cause: Throwable? = null) :
    ResponseException(response, message, cause)

class ServerResponseException(response: Response, message: String? = null, cause: Throwable? = null) :
    ResponseException(response, message, cause)

class RequestParamsException(response: Response, message: String? = null, cause: Throwable? = null) :
    ResponseException(response, message, cause)

class HttpFailureException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

class NetConnectException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

class NetSocketTimeoutException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

class DownloadFileException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

class NoCacheException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

class URLParseException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

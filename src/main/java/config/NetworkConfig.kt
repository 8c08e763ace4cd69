package config

import app.handler.NetErrorHandler
import app.startup.NetworkClientConfigurator
import converter.ResponseConverter
import network.RequestHelper
import okhttp3.OkHttpClient
import utils.AppUtils

/**
 * The app's global request settings (Net's NetConfig): the host the relative endpoints go to, the
 * shared client (built once through NetworkClientConfigurator, which also sets the converter, the
 * app helper and the error handler) and the request interceptor.
 */
object NetworkConfig {
    /** Base URL for relative endpoints; a setting: system property "net.host", else this machine. */
    var host: String = System.getProperty("net.host") ?: "http://localhost:8780/"
    /**
     * The app's request interceptor, installed from the start. Its work (the app headers and the
     * {"data": …} body) stands inlined in ApiCallCoroutine, which applies it while this is set.
     */
    var requestInterceptor: ((RequestHelper) -> Unit)? = {}
    var converter: ResponseConverter = ResponseConverter()
    var appUtils: AppUtils? = null
    var errorHandler: NetErrorHandler? = null
    val settings get() = this
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().also(NetworkClientConfigurator(com.zenvovia.now.DramaNowApp.instance)).build()
    }
}

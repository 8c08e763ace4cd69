/*
 * Configures an OkHttpClient.Builder with 30-second connect, read and write timeouts and a disk
 * cache in the app's cache directory, and installs a response converter, utility object and error
 * handler in the shared NetworkConfig.
 */
package app.startup

import converter.ResponseConverter
import app.handler.NetErrorHandler
import config.NetworkConfig
import utils.AppUtils
import com.zenvovia.now.DramaNowApp
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * 网络层初始化：配置 OkHttpClient.Builder 及网络组件
 */
class NetworkClientConfigurator(private val app: DramaNowApp) : Function1<OkHttpClient.Builder, Unit> {

    override fun invoke(builder: OkHttpClient.Builder) {
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        NetworkConfig.converter = ResponseConverter()
        // 128 * 1024 * 1024 gives 134,217,728 bytes, or 128 MiB; the trailing L makes the final
        // product a Long.
        builder.cache(Cache(app.cacheDir, 128 * 1024 * 1024L))
        NetworkConfig.appUtils = AppUtils()
        NetworkConfig.errorHandler = NetErrorHandler()
    }
}

package utils

import app.log.AppLogger

/** The app-open ad's debug log (AppOpenAdHelper). */
object ExceptionUtils {
    @JvmStatic
    fun log(msg: String) {
        AppLogger.d(msg, "AppOpenAd")
    }
}

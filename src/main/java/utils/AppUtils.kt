package utils

import app.startup2.AppInitializer

/** Access to the application. */
class AppUtils {
    companion object {
        @JvmStatic
        fun getApp() = AppInitializer.getApp()
    }
}

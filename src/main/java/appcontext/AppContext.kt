package appcontext

import android.app.Application
import app.startup2.AppInitializer

/** The Application, for code that has no context at hand. */
fun app(): Application = AppInitializer.getApp()

object AppContext {
    @JvmStatic
    fun get(): Application = AppInitializer.getApp()
}

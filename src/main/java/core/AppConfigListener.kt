package core

/** Decides from the start-up configuration whether a crash is tracked. */
interface AppConfigListener {
    fun shouldTrackCrash(appConfig: AppConfigProvider): Boolean
}

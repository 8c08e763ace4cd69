package applog

/** Decides from the AppLog configuration whether a tracker is turned on. */
interface EnableCondition {
    fun shouldEnable(appConfigProvider: AppConfigProvider?): Boolean
}

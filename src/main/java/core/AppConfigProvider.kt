package core

/** Gives the start-up configuration that the crash filters read. */
interface AppConfigProvider {
    fun getInitConfig(): InitConfig?

    class InitConfig(val isPageMetaAnnotationEnable: Boolean, val trackCrashType: Int)
}

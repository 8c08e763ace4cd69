package applog

/** The AppLog start-up state that the enable conditions read: the init config and whether BAV is on. */
class AppConfigProvider(@JvmField val initConfig: InitConfig?, @JvmField val isBavEnabled: Boolean)

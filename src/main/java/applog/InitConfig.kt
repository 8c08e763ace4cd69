package applog

/** The AppLog init options the enable conditions read: lifecycle handling and the auto-track event-type bits. */
class InitConfig(@JvmField val isHandleLifeCycle: Boolean, @JvmField val autoTrackEventType: Int)

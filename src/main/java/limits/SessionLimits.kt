package limits

/** Per-session limits of the crash reporter. */
class SessionLimits(@JvmField val maxCustomExceptionEvents: Int)

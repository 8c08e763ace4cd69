package report

/** A recorded application exit (reason and time) kept with a crash session. */
class ExitInfo(@JvmField val reason: Int, @JvmField val timestamp: Long)

/*
 * Defines the log priorities and four String? extensions. Each extension hands the text, a tag
 * that defaults to AppLogger.tag, and a new Exception to AppLogger.log.
 */
package app.log

/** The priority a message is logged at (see AppLogger.printByLevel). */
enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, WTF }

/**
 * debug and logd make the same DEBUG call.
 */
fun String?.debug(tag: String = AppLogger.tag) = AppLogger.log(LogLevel.DEBUG, this, tag, null, Exception())
fun String?.logd(tag: String = AppLogger.tag) = AppLogger.log(LogLevel.DEBUG, this, tag, null, Exception())
fun String?.logI(tag: String = AppLogger.tag) = AppLogger.log(LogLevel.INFO, this, tag, null, Exception())
fun String?.logE(tag: String = AppLogger.tag) = AppLogger.log(LogLevel.ERROR, this, tag, null, Exception())

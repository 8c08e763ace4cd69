package app.log

/** Log priorities, mapped by AppLogger.printByLevel onto android.util.Log. */
enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, WTF
}

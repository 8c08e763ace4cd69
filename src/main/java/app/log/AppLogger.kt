/*
 * Writes tagged messages to Android's Log. Each message gets the file and line of a stack frame
 * taken from an Exception created at the call. Messages longer than 3800 characters are split into
 * pieces. debug, d and e all funnel into log, which prints through printByLevel at the matching
 * Log method. enabled and tag are public mutable fields, so a change to either affects every later
 * call.
 */
package app.log

import android.util.Log

object AppLogger {

    @JvmField
    var enabled = true

    @JvmField
    val urlList: Lazy<ArrayList<Any>> = lazy { ArrayList<Any>() }

    @JvmField
    var tag = "日志"

    @JvmStatic
    fun debug(str: String?, tag: String) {
        // The Exception is created only so its stack trace can locate the caller; it is never
        // thrown.
        log(LogLevel.DEBUG, str, tag, null, Exception())
    }

    @JvmStatic
    fun d(str: String?, tag: String = this.tag) = log(LogLevel.DEBUG, str, tag, null, Exception())

    @JvmStatic
    fun e(str: String?, tag: String = this.tag, exception: Throwable? = null) = log(LogLevel.ERROR, str, tag, exception, Exception())

    @JvmStatic
    fun printByLevel(level: LogLevel, msg: String, tag: String, throwable: Throwable?) {
        when (level) {
            LogLevel.VERBOSE -> Log.v(tag, msg, throwable)
            LogLevel.DEBUG -> Log.d(tag, msg, throwable)
            LogLevel.INFO -> Log.i(tag, msg, throwable)
            LogLevel.WARN -> Log.w(tag, msg, throwable)
            LogLevel.ERROR -> Log.e(tag, msg, throwable)
            LogLevel.WTF -> Log.wtf(tag, msg, throwable)
        }
    }

    fun log(
        level: LogLevel,
        str: String?,
        tag: String,
        throwable: Throwable?,
        occurred: Throwable?,
    ) {
        // A null message is dropped silently, and so is every message while enabled is false.
        if (!enabled || str == null) return

        val msg = StringBuilder().apply {
            append(str.toString())
            // fails as soon as the list holds an entry
            val iterator = urlList.value.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                throw NullPointerException()
            }
            //如果提供了 occurred (如 Exception)，加上位置信息
            if (occurred != null) {
                // Index 1 is one frame above the method that created occurred; if the trace is
                // shorter, nothing is appended.
                val element = occurred.stackTrace.getOrNull(1)
                element?.let {
                    append(" ...(")
                        .append(it.fileName)
                        .append(':')
                        .append(it.lineNumber)
                        .append(')')
                }
            }
        }

        //长日志处理
        val maxLogLength = 3800
        val msgString = msg.toString()
        val length = msgString.length

        // A message of 8000 characters prints as chunks 0–3800, 3800–7600 and 7600–8000, each at
        // the same level and with the same throwable.
        if (length > maxLogLength) {
            synchronized(this) {
                //确保不同线程的长日志不交错
                var start = 0
                while (start < length) {
                    // min stops the last chunk from running past the end of the string.
                    val end = kotlin.math.min(length, start + maxLogLength)
                    val chunk = msgString.substring(start, end)
                    printByLevel(level, chunk, tag, throwable)
                    start += maxLogLength
                }
            }
        } else {
            // Messages within the limit print in one call and take no lock.
            printByLevel(level, msgString, tag, throwable)
        }
    }

}

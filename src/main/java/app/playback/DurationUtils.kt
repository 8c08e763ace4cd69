/*
 * Collects static helpers for device vendor checks, system property lookup, reattaching a
 * ViewModel's saved-state controller, and a parser that turns ISO-8601 duration text into a packed
 * Long. Parsing flows from parseIsoDuration through parseLongValue and then durationOfLong or
 * durationOfDouble. Those convert the value to nanoseconds or milliseconds, pack it with
 * packNanosDuration or packDurationRaw, and the parts are summed with DurationOps.plus. The packed
 * form holds the magnitude shifted left by one, with bit 0 as a unit flag: 0 for nanoseconds, 1
 * for milliseconds. The companion keeps no state, so its helpers can be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.SavedStateHandleController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import app.firebase.Analytics
import com.bytedance.applog.log.LoggerImpl
import common.SysPropReader
import kotlin.ranges.CharRange
import kotlin.ranges.LongRange
import kotlin.ranges.IntRange
import androidx.savedstate.SavedStateRegistry
import text.StringUtils
import time.DurationOps
import kotlin.time.DurationUnit
import java.io.BufferedReader
import java.io.InputStreamReader

abstract class DurationUtils {
    companion object {
        /**
         * Matches the manufacturer case-insensitively, so both "OPPO" and "realme" qualify; an
         * empty manufacturer returns false before lowercasing.
         */
        fun isOppoFamily(): Boolean {
            val brand = Build.MANUFACTURER
            return !TextUtils.isEmpty(brand) && (brand.lowercase().contains("oppo") || brand.lowercase().contains("realme"))
        }

        fun isFlymeOs(): Boolean {
            val buildDisplay = Build.DISPLAY
            // && binds tighter than ||, so a build user of "flyme" qualifies even when the display
            // string is empty or lacks "Flyme"; the display match is case-sensitive.
            return (!TextUtils.isEmpty(buildDisplay) && buildDisplay.contains("Flyme") || "flyme" == Build.USER)
        }

        fun isMiuiOs(): Boolean {
            var isMiuiOs = false
            // Detection rests only on whether the class miui.os.Build can be loaded; any Throwable
            // from the lookup, including ClassNotFoundException, leaves the result false.
            try {
                if (Class.forName("miui.os.Build").name.isNotEmpty()) {
                    isMiuiOs = true
                }
            } catch (_: Throwable) {
            }
            return isMiuiOs
        }

        /**
         * 获取系统属性字符串（传统 Android 兼容方案）
         */
        fun getSystemProperty(propName: String): String? {
            val p = SysPropReader.read(propName)
            // An empty result from SysPropReader falls through to the getprop fallback, so an
            // unset property costs a process launch.
            if (!TextUtils.isEmpty(p)) {
                return p
            }

            // 兼容方案：通过执行 getprop 命令读取系统属性
            var line: String? = ""
            if (!TextUtils.isEmpty(propName)) {
                var input2: BufferedReader? = null
                try {
                    // 通过命令行执行 getprop 读取系统属性
                    val process = Runtime.getRuntime().exec("getprop $propName")
                    input2 = BufferedReader(InputStreamReader(process.inputStream), 1024)
                    line = input2.readLine()
                    process.destroy()
                } catch (e: Throwable) {
                    LoggerImpl.global().error("getSysPropByExec error", e, *arrayOfNulls<Any>(0))
                } finally {
                    // Closing in finally releases the reader even when exec or readLine throws; a
                    // failure while closing is ignored.
                    try { input2?.close() } catch (_: Exception) {}
                }
            }
            return line
        }

        fun parseIsoDuration(text: String): Long {
            /**
             * Parses a string in ISO-8601 duration format to a duration value.
             *
             * Examples of accepted strings:
             * - `P1DT2H3M` for 1 day, 2 hours, and 3 minutes
             * - `PT4H5M6.7S` for 4 hours, 5 minutes, and 6.7 seconds
             * - `-PT93.432S` for -(93.432.seconds)
             *
             * @throws IllegalArgumentException when the input string is empty or cannot be parsed as an ISO duration string.
             */
            val length = text.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            var result = 0L
            // A leading sign is skipped, and only '-' makes the result negative, e.g. "-PT93.432S"
            // gives offset 1 and negative true.
            val offset = when (text[0]) {
                '+', '-' -> 1
                else -> 0
            }
            val negative: Boolean = offset > 0 && StringUtils.startsWithChar(text, '-')
            var index = offset
            if (length <= index) {
                throw IllegalArgumentException("No components")
            }
            // The 'P' must follow the optional sign and be followed by at least one more
            // character, so "-", "X1D" and "P" all throw.
            if (text[index] == 'P') {
                if (++index == length) throw IllegalArgumentException()
            } else {
                throw IllegalArgumentException()
            }
            var lastUnit: DurationUnit? = null
            var timePart = false
            while (index < length) {
                // 'T' switches to time units exactly once and must be followed by something, so
                // "PT" and "PT1HT2M" throw.
                if (text[index] == 'T') {
                    if (!timePart) {
                        if (++index == length) {
                            throw IllegalArgumentException()
                        } else {
                            timePart = true
                        }
                    } else {
                        throw IllegalArgumentException()
                    }
                    continue
                }
                var i_rec = index
                while (i_rec < text.length) {
                    val charAt = text[i_rec]
                    if (CharRange('0', '9').contains(charAt) || StringUtils.containsChar("+-.", charAt)) {
                        i_rec += 1
                        continue
                    }
                    break
                }
                val valueString = text.substring(index, i_rec)
                if (valueString.isEmpty()) throw IllegalArgumentException()
                index += valueString.length
                // If the number runs to the end of the text there is no unit letter, e.g. "PT5"
                // throws here.
                if (index < 0 || index > StringUtils.lastIndex(text)) {
                    throw IllegalArgumentException("Missing unit for value $valueString")
                }
                val charAt = text[index++]
                // Before 'T' only days are accepted and after it only H, M and S, so "P1M" and
                // "PT1D" both throw.
                val unit = if (timePart) {
                    when (charAt) {
                        'H' -> DurationUnit.HOURS
                        'M' -> DurationUnit.MINUTES
                        'S' -> DurationUnit.SECONDS
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $charAt")
                    }
                } else {
                    if (charAt == 'D') {
                        DurationUnit.DAYS
                    } else {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $charAt")
                    }
                }
                // DurationUnit is ordered from NANOSECONDS up to DAYS, so each component needs a
                // strictly smaller unit than the one before: "PT1H5M" passes, while "PT5M1H" and
                // "PT1H1H" throw.
                if ((lastUnit != null) && lastUnit.compareTo(unit) <= 0) throw IllegalArgumentException("Unexpected order of duration components")
                lastUnit = unit
                val dotIndex: Int = StringUtils.indexOf(valueString, '.', 0, false, 6)
                // Only seconds may carry a fraction: for "6.7" the part "6" goes through
                // durationOfLong and ".7" through durationOfDouble, giving 6 s plus 700000000 ns.
                // A dot in any other unit reaches parseLongValue, whose toLong throws
                // NumberFormatException.
                if ((unit == DurationUnit.SECONDS) && dotIndex > 0) {
                    val valueIntegerPart = valueString.substring(0, dotIndex)
                    result = DurationOps.plus(result, durationOfLong(parseLongValue(valueIntegerPart), unit))
                    val valueFractionPart = valueString.substring(dotIndex)
                    result = DurationOps.plus(result, durationOfDouble(valueFractionPart.toDouble(), unit))
                } else {
                    result = DurationOps.plus(result, durationOfLong(parseLongValue(valueString), unit))
                }
            }
            // The sign is applied once to the whole sum, so "-P1DT2H" negates both components
            // together.
            return if (negative) DurationOps.negate(result) else result
        }

        fun restoreSavedStateController(viewModel: ViewModel, registry: SavedStateRegistry, lifecycle: Lifecycle) {
            val tags: Any? = viewModel
            val controller = if (tags == null) {
                null
            } else {
                // Fetches the controller stored under the saved-state tag while holding the
                // ViewModel's monitor; when no entry is found, the method does nothing.
                synchronized(tags) { viewModel.getCloseable<AutoCloseable>("androidx.lifecycle.savedstate.vm.tag") }
            } as SavedStateHandleController?

            if (controller != null) {
                // An already attached controller is left alone, so repeat calls for the same
                // ViewModel do not attach or register twice.
                if (!controller.isAttached) {
                    controller.attachToLifecycle(registry, lifecycle)
                    val CONST = lifecycle.currentState
                    // In INITIALIZED, STARTED or RESUMED the recreation hook is registered at
                    // once; in CREATED or DESTROYED registration waits for ON_START.
                    if (CONST == Lifecycle.State.INITIALIZED || CONST >= Lifecycle.State.STARTED) {
                        registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation::class.java)
                    } else {
                        lifecycle.addObserver(object : LifecycleEventObserver {
                            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                                // The observer removes itself on the first ON_START before
                                // registering, so this path registers the hook at most once.
                                if (event == Lifecycle.Event.ON_START) { lifecycle.removeObserver(this); registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation::class.java) }
                            }
                        })
                    }
                }
            }
        }

        /**
         * TimeUnit.convert truncates, so one source unit in the target is nonzero only when the
         * target is finer: SECONDS to NANOSECONDS gives 1000000000 and 0.7 becomes 7.0E8. For a
         * coarser target, such as NANOSECONDS to MILLISECONDS, the factor is 0, so the value is
         * divided by 1000000 instead.
         */
        fun convertDurationDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            val destNs = targetUnit.timeUnit.convert(1, sourceUnit.timeUnit)
            if (destNs > 0) return value * destNs
            val sourceNs = sourceUnit.timeUnit.convert(1, targetUnit.timeUnit)
            return value / sourceNs
        }

        /**
         * 对两个 long 做减法并转换为时长；
         * 减法溢出时，小于毫秒的单位按毫秒拆分计算，否则返回无限时长。
         */
        fun subtractDuration(valueDuration: Long, valueOther: Long, reg_sourceUnit: DurationUnit): Long {
            // 原始减法（可能溢出）
            val result = valueDuration - valueOther
            // 带符号的溢出检测
            if (((result xor valueDuration) and (result xor valueOther).inv()) < 0L) {
                // The test flags overflow when the result's sign differs from valueDuration and
                // matches valueOther. For units finer than milliseconds, each operand is split
                // into whole milliseconds and a remainder, so each part subtracts without
                // overflow.
                if (reg_sourceUnit < DurationUnit.MILLISECONDS) {
                    val millis = 1L
                    // high 部分 = 原 value 的高部分 - 原 other 的高部分
                    val sourceNs = (convertDuration(millis, DurationUnit.MILLISECONDS, reg_sourceUnit))
                    // sourceNs is the number of source units per millisecond, e.g. 1000000 for
                    // NANOSECONDS or 1000 for MICROSECONDS; highPart is the millisecond
                    // difference, lowPart the remainder difference, and DurationOps.plus joins
                    // them.
                    val highPart = valueDuration / sourceNs - valueOther / sourceNs
                    val lowPart = valueDuration % sourceNs - valueOther % sourceNs
                    return DurationOps.plus(durationOfLong(highPart, DurationUnit.MILLISECONDS), durationOfLong(lowPart, reg_sourceUnit))
                } else {
                    // For milliseconds and coarser units, the wrapped result carries the opposite
                    // sign of the true difference, which is why the infinity picked from it goes
                    // through negate.
                    return DurationOps.negate(infiniteOf(result))
                }
            }
            val duration = durationOfLong(result, reg_sourceUnit)
            return duration
        }

        /**
         * 对 Double 值转换为 Duration：
         * - 先把 value 从 unit 转成 NANOSECONDS（以 Double 保精度）
         * - 四舍五入得到 long nanos
         * - 如果 nanos 在安全 raw 范围内，用 ns 构造（更精确）
         * - 否则回退到以毫秒构造（先四舍五入到毫秒再构造）
         */
        fun durationOfDouble(value: Double, unit: DurationUnit): Long {
            // 先转换为纳秒（以 double 形式）
            val nanosDouble = convertDurationDouble(value, sourceUnit = unit, targetUnit = DurationUnit.NANOSECONDS)
            if (nanosDouble.isNaN()) {
                throw IllegalArgumentException("Duration value cannot be NaN.")
            }
            if (nanosDouble.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
            // Math.round gives the nearest long and saturates at Long.MIN_VALUE or Long.MAX_VALUE
            // beyond that range; such values fail the range test and take the millisecond path.
            val nanosLong = Math.round(nanosDouble)
            // 如果在“raw nanos”范围内就直接用 nanos 构造
            return if (LongRange(-4611686018426999999L, 4611686018426999999L).contains(nanosLong)) {
                packNanosDuration(nanosLong)
            } else {
                // 否则回退到以毫秒构造
                val millis = convertDurationDouble(value, sourceUnit = unit, targetUnit = DurationUnit.MILLISECONDS)
                if (millis.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
                durationOfMillis(Math.round(millis))
            }
        }

        /**
         * int -> Duration
         * 只有对不大于 SECONDS 的单位直接以 nanos 表达，
         * 否则转回 long 版本由 durationOfLong 处理
         */
        fun durationOfInt(value: Int, unit: DurationUnit): Long {
            // Any Int count of SECONDS or finer fits the raw-nanosecond range: Int.MAX_VALUE
            // seconds is about 2.1e18 ns, below the 4611686018426999999 bound used in
            // durationOfLong. Larger units go through durationOfLong.
            return if (unit <= DurationUnit.SECONDS) {
                packNanosDuration(convertDurationValue(value.toLong(), unit, DurationUnit.NANOSECONDS))
            } else {
                durationOfLong(value.toLong(), unit)
            }
        }

        /**
         * 对 Long 值转换为 Duration：
         * - 若 value 在该单位下可安全换算为纳秒，用 raw nanos 表达（更细粒度）
         * - 否则以毫秒为基准构造（使用更大单位避免溢出）
         */
        fun durationOfLong(value: Long, unit: DurationUnit): Long {
            // 该单位下可以表示在 raw nanos range 中的最大值
            val convertNanos = convertDurationValue(
                4611686018426999999L,
                DurationUnit.NANOSECONDS,
                unit
            )
            // The bound is the raw-nanosecond limit expressed in the given unit and truncated by
            // TimeUnit.convert; for SECONDS it is 4611686018, so 4611686018 s is stored as
            // nanoseconds while 4611686019 s takes the millisecond path.
            return if (LongRange(-convertNanos, convertNanos).contains(value)) {
                // value 已可安全以 nanos 表达
                packNanosDuration(convertDurationValue(value, unit, DurationUnit.NANOSECONDS))
            } else {
                // 否则以毫秒为单位表达（避免精度丢失与溢出）
                val millis = convertDuration(value, unit, DurationUnit.MILLISECONDS)
                // TimeUnit.convert saturates at the Long limits on overflow, and the clamp keeps
                // the millisecond count small enough that the one-bit shift in packDurationRaw
                // does not overflow.
                packDurationRaw(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
            }
        }

        /**
         * convertDuration and convertDurationValue have identical bodies; both truncate toward
         * zero and saturate on overflow, as TimeUnit.convert does.
         */
        fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
        }

        fun convertDurationValue(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
        }

        fun durationOfMillis(value: Long): Long {
            // Millisecond counts up to 4611686018426 in magnitude become at most
            // 4611686018426000000 ns, inside the raw-nanosecond bound, so they are stored as
            // nanoseconds; e.g. 1500 ms becomes 1500000000 ns, packed to 3000000000.
            return if (LongRange(-4611686018426L, 4611686018426L).contains(value)) {
                packNanosDuration(value * 1_000_000L)
            } else {
                packDurationRaw(value.coerceIn(-4611686018427387903L, 4611686018427387903L))
            }
        }
        /**
         * 将时间间隔的最小可表示负值内的值存放在 nanoseconds 单位中
         * 和最大可表示值，不管是正值还是负值，都被指定为新的 long 值。
         * 将入参 value 转成“带单位编码”的 long（即把纳秒值左移 1 位并把单位信息编码到最低位）
         */
        fun packNanosDuration(nanosLong: Long): Long {
            // Shifting left leaves bit 0 clear to mark nanoseconds, e.g. 700000000 ns packs to
            // 1400000000; each caller in this class checks the raw-nanosecond bound first, so the
            // shift keeps the sign.
            return nanosLong shl 1
        }
        /**
         * 将一个新的 long 值打包为“带单位编码”的最终值。
         *
         * 约定：低位（bit 0）为单位标志，0 表示以纳秒（NANOSECONDS）表示，1 表示以更大单位表示（MILLISECONDS 等）。
         * - raw 的真实值占用剩余高位（通过向左移一位腾出最低位作为标志位）。
         */
        fun packDurationRaw(value: Long): Long {
            // Setting bit 0 marks milliseconds, e.g. 5 ms packs to 11.
            val nanos = (value shl 1) + 1
            return nanos
        }
        /**
         * 构造一个 long 类型值，包含时间间隔的负值的最小可表示负值中的值
         * 部分属于 nanoseconds 单位，最大可表示的正值部分属于
         * 无限时间间隔。
         * 给定一个“long 无法准确转换为 Nanos 单位”的纳秒值，
         * 转化为无穷大：
         * 如果 value 非负，则返回无限正数值
         * 如果 value 为负数，则返回无限负数值
         */
        fun infiniteOf(value: Long): Long {
            // Zero counts as non-negative and maps to DurationOps.INFINITE.
            return if (value < 0) {
                DurationOps.NEG_INFINITE
            } else {
                DurationOps.INFINITE
            }
        }

        // 从字符串解析为 long（支持 +/-）
        fun parseLongValue(valueString: String): Long {
            val start = if (valueString.isNotEmpty() && (valueString[0] == '+' || valueString[0] == '-')) 1 else 0
            // With more than 16 characters after an optional sign and only digits, the value is
            // clamped instead of parsed, e.g. "-12345678901234567" gives Long.MIN_VALUE. Anything
            // else goes to toLong, which throws NumberFormatException for input such as "1.5" or
            // an empty string.
            if (valueString.length - start > 16) { // too many digits
                // all digits: clamp to the Long bounds
                if (IntRange(start, StringUtils.lastIndex(valueString)).all { CharRange('0', '9').contains(valueString[it]) }) {
                    return if (valueString[0] == '-') Long.Companion.MIN_VALUE else Long.Companion.MAX_VALUE
                }
            }
            // Only a leading '+' is stripped; a '-' stays for toLong to read.
            val withoutPlus = if (StringUtils.startsWith(valueString, "+", false)) valueString.substring(1) else valueString
            return withoutPlus.toLong()
        }
    }

    /**
     * Subclasses must implement only these two members; no companion helper calls them.
     */
    abstract fun startSdk(
        context: Context?,
        sdkConfig: Any?,
        adBiddingListener: Any?,
        callback: Any?
    )

    abstract fun initSdk(context: Context?, appId: String?, sdkConfig: Any?, listener: Any?, callback: Any?)
}

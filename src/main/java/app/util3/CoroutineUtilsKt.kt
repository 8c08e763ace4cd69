/*
 * Top-level helpers for coroutine contexts and scopes, kotlinx serialization, index and argument
 * checks, a toast entry point, a single-thread executor and small text and map utilities. Most
 * functions stand alone; only the toast path shares state, reading the global application,
 * toastConfig, toastStyle, defaultViewUtils and debuggable and filling the last two lazily on
 * first use. Toasts go through a handler keyed by the strategy's token, so a newer call replaces
 * one still pending.
 */
package app.util3

import a0.RuntimeHelpers
import android.app.Application
import android.os.SystemClock
import android.util.Log
import androidx.appcompat.widget.j_2
import ee.CommonUtils
import app.core.util.ToastStyle
import java.io.BufferedReader
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import k.ThreadFactoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.SerializationException
import l8.Marker
import l8.ShutdownTask
import pd.ThreadState
import qc.MapBuilder
import app.page.handlers.DispatchLambda
import w9.ToastConfig
import yd.Closeables

lateinit var application: Application
var toastConfig: ToastConfig? = null
var toastStyle: ToastStyle? = null
var defaultViewUtils: ViewUtilsBase? = null
/**
 * Read from the application's flags on the first toast and then reused; null means not yet
 * checked.
 */
var debuggable: Boolean? = null

/**
 * Sentinel meaning the context has no thread elements, compared by identity so restoring can be
 * skipped.
 */
val noThreadElements: Any = Marker("NO_THREAD_ELEMENTS", 2)
val emptySerializers: Array<KSerializer<*>> = arrayOf()

fun updateThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState !is ThreadState) {
        val element = context.fold<Any?>(null, DispatchLambda.FIND_ELEMENT) as ThreadContextElement<*>
        RuntimeHelpers.rejectValue(element)
        throw NullPointerException()
    }
    val elements = oldState.elements
    val lastIndex = elements.size - 1
    if (lastIndex >= 0) {
        // none of the stored elements can take back its state
        val element = elements[lastIndex]
        throw NullPointerException()
    }
}

fun getThreadContextCount(context: CoroutineContext): Any =
    context.fold<Any?>(0, DispatchLambda.COUNT_ELEMENTS)!!

/**
 * Counts the context's thread elements unless a state is passed in: a count of zero yields the
 * noThreadElements marker, an Int folds the context into a new ThreadState built with that count,
 * and any other value is rejected.
 */
fun updateThreadContext1(context: CoroutineContext, oldState: Any?): Any? {
    val state = oldState ?: getThreadContextCount(context)
    return if (state === 0) {
        noThreadElements
    } else if (state is Int) {
        context.fold<Any?>(ThreadState(context, state), DispatchLambda.UPDATE_STATE)
    } else {
        RuntimeHelpers.rejectValue(state)
        throw NullPointerException()
    }
}

fun cancelJob(context: CoroutineContext, cause: CancellationException?) {
    (context[Job] as Job?)?.cancel(cause)
}

/**
 * A context without a Job never throws; with one, a cancelled or completed job raises its
 * cancellation exception.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun CoroutineContext.ensureActive() {
    val job = get(Job) as Job?
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

fun createMainScope(): CoroutineScope = MainScope()

fun CoroutineContext.requireJob(): Job = get(Job) as Job?
    ?: error("Current context doesn't contain Job in it: $this")

fun <T> listSerializer(elementSerializer: KSerializer<*>): KSerializer<*> {
    return MapSerializer(String.serializer(), elementSerializer as KSerializer<Any?>)
}

fun <T> KSerializer<*>.makeNullable(): KSerializer<*> {
    return if (descriptor.isNullable) this else (this as KSerializer<Any>).nullable
}

fun <T> pairToMap(pair: Pair<String, T>): Map<String, T> = Collections.singletonMap(pair.first, pair.second)

/**
 * Lets a serializer reach Json-only features; any other format fails with IllegalStateException
 * naming the actual class, and the decoder variant below does the same.
 */
fun Encoder.asJsonEncoder(): JsonEncoder = this as? JsonEncoder ?: throw IllegalStateException(
    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${this::class}"
)

fun Decoder.asJsonDecoder(): JsonDecoder = this as? JsonDecoder ?: throw IllegalStateException(
    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${this::class}"
)

/**
 * Position indices may equal size: for size 5, values 0 to 5 pass while -1 and 6 throw.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index !in 0..size) {
        throw IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"))
    }
}

/**
 * Valid when 0 <= start <= end <= size; the message blames the start bound first, then the end
 * bound, and only when both lie in range their order, e.g. start 3, end 2, size 5.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start !in 0..size) {
                outOfBoundsMessage(start, size, "start index")
            } else if (end !in 0..size) {
                outOfBoundsMessage(end, size, "end index")
            } else {
                CommonUtils.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
            }
        )
    }
}

/**
 * Runs block on a fresh coroutineScope, which waits for all children it launches; starting it
 * uninterceptedly returns the value at once or returns COROUTINE_SUSPENDED and resumes
 * continuation later.
 */
fun awaitCoroutine(block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? {
    val scoped: suspend () -> Any? = { coroutineScope { (block as suspend (CoroutineScope) -> Any?)(this) } }
    return scoped.startCoroutineUninterceptedOrReturn(continuation)
}

fun <K, V> newMapBuilder(): MapBuilder<K, V> = MapBuilder(8)

/**
 * Expects a map from newMapBuilder, as the cast fails for any other Map; it checks the builder is
 * still mutable, marks it read-only and returns it, swapping an empty one for the shared
 * MapBuilder.EMPTY.
 */
fun <K, V> buildMap(builder: Map<K, V>): Map<K, V> {
    var mapBuilder = builder as MapBuilder<K, V>
    mapBuilder.checkIsMutable()
    mapBuilder.isReadOnly = true
    if (mapBuilder.count <= 0) {
        mapBuilder = MapBuilder.EMPTY as MapBuilder<K, V>
    }
    return mapBuilder
}

fun checkState(value: Boolean, message: String?) {
    if (!value) {
        throw IllegalStateException(message)
    }
}

/**
 * Element indices must be below size: for size 5, 0 to 4 pass. A negative index is reported first;
 * a non-negative index with a negative size throws IllegalArgumentException instead.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) return
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
        }
        message = CommonUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = CommonUtils.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkNotNull(value: Any?, message: String?) {
    if (value == null) throw NullPointerException(message)
}

fun outOfBoundsMessage(index: Int, size: Int, desc: String): String = when {
    index < 0 -> CommonUtils.lenientFormat("%s (%s) must not be negative", desc, index)
    size < 0 -> throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
    else -> CommonUtils.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}

/**
 * When both sides hold an element with the same key, the one from context wins, so adding a Job
 * replaces the scope's own.
 */
operator fun CoroutineScope.plus(context: CoroutineContext): CoroutineScope =
    CoroutineScope(coroutineContext.plus(context))

/**
 * Does nothing for null or empty text. Otherwise it fills the unset strategy, interceptor and
 * style of a new ToastParams from the globals, creating one shared ViewUtilsBase(0, 0) on first
 * need, optionally logs the call site, picks a duration and posts the toast.
 */
fun showToast(text: String?) {
    val params = ToastParams()
    params.text = text
    if (text != null && text.length != 0) {
        if (params.strategy == null) {
            params.strategy = toastConfig
        }
        val interceptor = params.interceptor
        if (interceptor == null) {
            if (defaultViewUtils == null) {
                defaultViewUtils = ViewUtilsBase(0, 0)
            }
            params.interceptor = defaultViewUtils
        }
        if (params.style == null) {
            params.style = toastStyle
        }
        val message = params.text
        if (debuggable == null) {
            debuggable = (application.applicationInfo.flags and 2) != 0
        }
        if (debuggable == true) {
            // the class that holds these top-level functions
            val utilsClass = object {}.javaClass.enclosingClass
            // Walks the stack from the innermost frame and skips frames without a line number, so
            // the log shows file and line of the first concrete caller, e.g. "(MainActivity.kt:42)
            // Saved"; a class that fails to load is skipped too.
            for (element in Throwable().stackTrace) {
                val lineNumber = element.lineNumber
                if (lineNumber > 0) {
                    val className = element.className
                    try {
                        val clazz = Class.forName(className)
                        // log the first caller outside the toast helpers
                        if (!(ViewUtilsBase::class.java == clazz || utilsClass == clazz || clazz.isInterface
                                    || Modifier.isAbstract(clazz.modifiers))
                        ) {
                            Log.i("ToastUtils", "(${element.fileName}:$lineNumber) ${message.toString()}")
                            break
                        }
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // -1 means unset: text longer than 20 characters gets 1, text of 20 or fewer gets 0, so a
        // 25-character message gets 1.
        if (params.duration == -1) {
            params.duration = if ((params.text?.length ?: 0) > 20) 1 else 0
        }
        val strategy = params.strategy as ToastStrategy
        val handler = ToastStrategy.HANDLER
        val token = strategy.token
        // Removing everything posted under the strategy's token before posting means a toast
        // requested within 200 ms of the previous one replaces it instead of queuing behind it.
        handler.removeCallbacksAndMessages(token)
        val uptime = SystemClock.uptimeMillis() + 0L + 200L
        handler.postAtTime(j_2(strategy, params), token, uptime)
    }
}

/**
 * Always throws; a null subclass name means no class discriminator was found, otherwise the named
 * class has no registered serializer under baseClass.
 */
fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing {
    val scope = "in the scope of '${baseClass.simpleName}'"
    throw SerializationException(
        if (subClassName == null) {
            "Class discriminator was missing and no default polymorphic serializers were registered $scope"
        } else {
            "Class '$subClassName' is not registered for polymorphic serialization $scope.\nMark the base class as 'sealed' or register the serializer explicitly."
        }
    )
}

fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> =
    with(entries.iterator().next()) { Collections.singletonMap(key, value) }

/**
 * Adds a new Job only when the context has none, so cancelScope always finds a Job in the returned
 * scope.
 */
fun createScope(context: CoroutineContext): CoroutineScope =
    CoroutineScope(if (context[Job] == null) context.plus(Job(null)) else context)

/**
 * One thread and an unbounded queue back the service; the unconfigurable wrapper blocks changes to
 * the pool size, and DiscardPolicy silently drops rejected tasks, such as those submitted after
 * shutdown. Each call registers one more shutdown hook running ShutdownTask with this service.
 */
fun newSingleThreadExecutor(name: String): ExecutorService {
    val threadCount = AtomicLong(1L)
    val threadFactory = ThreadFactoryImpl(name, threadCount)
    val policy = ThreadPoolExecutor.DiscardPolicy()
    val service = Executors.unconfigurableExecutorService(
        ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(), threadFactory, policy)
    )
    val unit = TimeUnit.SECONDS
    Runtime.getRuntime()
        .addShutdownHook(Thread(ShutdownTask(name, service, unit), "Crashlytics Shutdown Hook for ".plus(name)))
    return service
}

fun CoroutineScope.cancelScope() {
    val job = coroutineContext[Job] as Job?
        ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $this")
    job.cancel(null)
}

fun checkRadix(radix: Int) {
    if (!IntRange(2, 36).contains(radix)) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

/**
 * Without ignoreCase only exact matches pass; with it, upper-case forms are compared first, then
 * their lower-case forms, which catches characters whose upper-case mappings differ but whose
 * lower-case ones agree.
 */
fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) return true
    if (!ignoreCase) return false
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

/**
 * Iterates the lines through a sequence usable only once and closes the reader either way: on
 * failure it goes to Closeables.closeFinally with the error, which is then rethrown, on success
 * with null.
 */
fun forEachLine(reader: BufferedReader, action: (String) -> Unit) {
    try {
        val lines = reader.lineSequence()
        val sequence: Sequence<String> = lines.constrainOnce()
        val iterator = sequence.iterator()
        while (iterator.hasNext()) {
            action.invoke(iterator.next())
        }
    } catch (e: Throwable) {
        try {
            throw e
        } finally {
            Closeables.closeFinally(reader, e)
        }
    }
    Closeables.closeFinally(reader, null)
}

/**
 * Accepts both Java notions of blank, so a no-break space, rejected by isWhitespace but accepted
 * by isSpaceChar, counts as whitespace.
 */
fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

/**
 * Turns an expected entry count into a hash map capacity under the 0.75 load factor: 0 to 2 become
 * 1 to 3, 12 becomes 17, 2^30 and above become Int.MAX_VALUE, and negatives come back unchanged.
 */
fun mapCapacity(expectedSize: Int): Int {
    var capacity = expectedSize
    if (capacity >= 0) {
        if (capacity < 3) {
            capacity++
        } else if (capacity < 1073741824) {
            capacity = (capacity / 0.75f + 1.0f).toInt()
        } else {
            capacity = Int.MAX_VALUE
        }
    }
    return capacity
}

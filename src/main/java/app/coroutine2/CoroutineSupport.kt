package app.coroutine2

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.callback.ContextCallback
import app.marker.NamedMarker
import app.scope.LifecycleBoundScope
import app.shared.SharedInstance
import app.shared.SharedStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * 协程与共享实例相关的辅助方法
 */
object CoroutineSupport {

    @Volatile
    var cachedInstance: SharedInstance? = null
    @Volatile
    var cachedStore: SharedStore? = null

    /**
     * 获取全局共享实例。
     * 使用 double-checked locking 保证线程安全。
     *
     * @param context 任意上下文，内部使用其 applicationContext
     * @return 全局唯一的 SharedInstance
     */
    fun getInstance(context: Context): SharedInstance {
        // Only the applicationContext is kept, so the cached instance never holds a shorter-lived
        // context.
        val app = context.applicationContext
        // Lock-free fast path. @Volatile makes an instance published by another thread visible
        // here.
        cachedInstance?.let { return it }
        return synchronized(SharedInstance::class.java) {
            // Checked again under the lock, so concurrent first calls create exactly one instance.
            cachedInstance ?: SharedInstance(ContextCallback(app, 3), 0).also { cachedInstance = it }
        }
    }

    val UNDEFINED: NamedMarker = NamedMarker(
        "UNDEFINED",
        2
    )

    val REUSABLE_CLAIMED: NamedMarker = NamedMarker(
        "REUSABLE_CLAIMED",
        2
    )

    /**
     * 恢复挂起点：需要时交给调度器分发，所属 Job 已取消时以取消异常恢复。
     *
     * 参数含义:
     *   -continuation: 需要恢复的挂起点
     *   -value: 恢复时传入的结果
     *   -onCancellation: 结果成功且 continuation 被取消时的回调
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun resumeCancellable(
        continuation: Continuation<Any?>,
        value: Result<Any?>,
        onCancellation: ((Throwable) -> Unit)?
    ) {
        // Continuations of other types skip all dispatch logic and are resumed directly in the
        // else branch.
        if (continuation is pd.g_2) {
            val e: Throwable? = value.exceptionOrNull()
            // A failure is wrapped through kd.u_2. A success is wrapped with onCancellation only
            // when one is given.
            val state: Any? = if (e == null) {
                if (onCancellation != null) {
                    kd.v_2(onCancellation, value.getOrNull())
                } else {
                    value.getOrNull()
                }
            } else {
                kd.u_2(false, e)
            }

            val delegate = continuation.g
            val dispatcher = continuation.f

            // When the dispatcher asks for dispatch, the state is stored on the continuation and
            // it is handed off instead of resuming on this thread.
            if (dispatcher.r()) {
                continuation.h = state
                continuation.d = 1
                dispatcher.p(continuation.context, continuation)
            } else {
                val eventLoop = kd.z1_2.a()
                if (eventLoop.A()) {
                    // 已在事件循环中：排队稍后执行
                    continuation.h = state
                    continuation.d = 1
                    eventLoop.v(continuation)
                } else {
                    // Always paired with u(true) in the finally block, even when resuming throws.
                    eventLoop.x(true)
                    try {
                        var cancelled = false
                        val job = continuation.context.get(Job) as Job?
                        if (job != null && !job.isActive) {
                            val cancellationCause = job.getCancellationException()
                            continuation.b(state, cancellationCause)
                            continuation.resumeWith(Result.failure(cancellationCause))
                            cancelled = true
                        }

                        if (!cancelled) {
                            val delegateContext = delegate.context
                            // The context value is swapped for the resume and restored in the
                            // finally block below.
                            val oldValue: Any? = v9.n_2.G(delegateContext, continuation.i)
                            val undispatched: kd.e2_2? = if (oldValue !== v9.n_2.f) {
                                yd.m_2.W(delegate, delegateContext, oldValue)
                            } else {
                                null
                            }
                            try {
                                delegate.resumeWith(value)
                            } finally {
                                // The previous value is restored unless an undispatched owner
                                // exists and h0 returns false.
                                if (undispatched == null || undispatched.h0()) {
                                    v9.n_2.B(delegateContext, oldValue)
                                }
                            }
                        }
                        // Keeps calling C() until it returns false, so work queued during the
                        // resume runs before leaving.
                        while (eventLoop.C()) {}
                    } catch (e1: Throwable) {
                        // Any throwable from the resume or from queued work goes to g and is not
                        // rethrown.
                        continuation.g(e1, null)
                    } finally {
                        eventLoop.u(true)
                    }
                }
            }
        } else {
            // 非调度型 continuation：直接恢复
            continuation.resumeWith(value)
        }
    }

    /**
     * 创建绑定到 lifecycleOwner 的作用域并执行 block
     */
    fun bindToLifecycle(
        lifecycleOwner: LifecycleOwner,
        block: suspend CoroutineScope.() -> Unit
    ): LifecycleBoundScope {
        // The scope ends at ON_DESTROY, and block is launched as soon as the scope is created.
        return LifecycleBoundScope(
            lifecycleOwner,
            Lifecycle.Event.ON_DESTROY,
            Dispatchers.Main
        ).also { it.launch(block) }
    }
}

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
import kotlinx.coroutines.internal.resumeCancellableWith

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
        // kotlinx's own resumeCancellableWith: dispatched continuations resume through their
        // dispatcher, or with the Job's cancellation once it is cancelled; others resume directly.
        continuation.resumeCancellableWith(value)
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

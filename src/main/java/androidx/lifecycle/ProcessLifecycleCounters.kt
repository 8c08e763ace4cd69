package androidx.lifecycle

/**
 * ProcessLifecycleOwner's counters (androidx.lifecycle internal), as d_2 code 7 reads them: [b] started
 * activities, [c] resumed activities, [d] pause sent, [f] stop sent, [h] the process registry.
 */
class ProcessLifecycleCounters : LifecycleOwner {
    @JvmField
    var b = 0

    @JvmField
    var c = 0

    @JvmField
    var d = true

    @JvmField
    var f = true

    @JvmField
    val h = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = h
}

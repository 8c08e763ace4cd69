package androidx.activity

/**
 * ComponentActivity's report-fully-drawn executor (androidx.activity internal), as d_2 code 1 reads
 * it: [c] is the runnable waiting for the next draw, run once and cleared.
 */
class ReportFullyDrawnExecutor {
    @JvmField
    var c: Runnable? = null
}

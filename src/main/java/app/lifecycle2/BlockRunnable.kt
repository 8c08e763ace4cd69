/*
 * Wraps a block as a Runnable whose run() dispatches on type: 0 and 1 call the block directly on
 * the calling thread, 2 passes it to P.b, and any other value to P.a.
 */
package app.lifecycle2

import com.inmobi.media.P

class BlockRunnable(
    val block: () -> Unit,
    val type: Int,
) : Runnable {
    // type selects how the block is run
    override fun run() {
        when (type) {
            0 -> doOnMain()
            1 -> doOnMainSafely()
            2 -> processBlock()
            else -> executeBlock()
        }
    }

    private fun doOnMain() {
        block.invoke()
    }

    private fun doOnMainSafely() {
        block.invoke()
    }

    private fun processBlock() {
        P.b(block)
    }

    private fun executeBlock() {
        P.a(block)
    }
}

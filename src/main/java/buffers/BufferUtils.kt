package buffers

import java.util.concurrent.atomic.AtomicReference

/** Holds one reusable temporary byte array shared by the buffer readers. */
object BufferUtils {
    @JvmField
    val bufferRef = AtomicReference<ByteArray>()
}

/*
 * Feeds media reads from an in-memory ByteBuffer, each read copying from its requested absolute
 * position up to the buffer's limit.
 */
package video

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Media data read from a ByteBuffer in memory. */
class ByteBufferMediaSource(private val buffer: ByteBuffer) : MediaDataSource() {

    override fun readAt(position: Long, dest: ByteArray, offset: Int, size: Int): Int {
        val limit = buffer.limit()
        if (position >= limit) return -1
        val count = minOf(size, (limit - position).toInt())
        // The duplicate has its own position, so reads leave the shared buffer's position
        // untouched.
        val copy = buffer.duplicate()
        copy.position(position.toInt())
        copy.get(dest, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}

/*
 * Holds the outcome of a successful image request: the drawable, the request it answered, the data
 * source, its memory and disk cache keys, and two flags. Equality and hashing are written by hand
 * over all seven fields, so results built from equal parts compare equal and hash alike.
 */
package app.result

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache
import coil.decode.DataSource
import coil.request.ImageRequest

class SuccessResult(
    val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        if (drawable != other.drawable) return false
        if (request != other.request) return false
        if (dataSource != other.dataSource) return false
        if (memoryCacheKey != other.memoryCacheKey) return false
        if (diskCacheKey != other.diskCacheKey) return false
        if (isSampled != other.isSampled) return false
        return isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Folds the fields in declaration order with the usual multiply-by-31 scheme; a null cache key
     * adds 0, which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}

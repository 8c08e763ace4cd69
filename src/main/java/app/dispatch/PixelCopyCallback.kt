package app.dispatch

import android.view.PixelCopy
import com.inmobi.media.m9_2

/**
 * Hands the result of a pixel copy over to [m9_2] together with [listener] and [sink].
 */
class PixelCopyCallback(
    val listener: Any?,
    val sink: m9_2
) : PixelCopy.OnPixelCopyFinishedListener {
    /**
     * copyResult is one of PixelCopy's result codes and is passed on unchanged. It runs on the
     * handler given to PixelCopy.request.
     */
    override fun onPixelCopyFinished(copyResult: Int) {
        m9_2.a(listener, sink, copyResult)
    }
}

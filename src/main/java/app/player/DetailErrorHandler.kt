/*
 * Two-argument callback for the detail page whose type picks the job. Type 0 shows the error state
 * of the page's state container. Any other type treats the first argument as the error view and
 * wires its tvError to reload the detail.
 */
package app.player

import android.view.View
import app.binding.StateFrameBinding
import com.zenvovia.now.R
import com.zenvovia.now.page.video.VideoJOWODetailActivity

internal class DetailErrorHandler(private val activity: VideoJOWODetailActivity, private val type: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
            val binding = activity.binding as StateFrameBinding
            binding.stateContainer.showError()
        }
            else -> {
                val view = p1 as View
                val tvError: View = view.findViewById(R.id.tvError)
                tvError.setOnClickListener(DetailClickListener(activity, 1))
        }
        }
    }
}

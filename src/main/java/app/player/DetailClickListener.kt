/*
 * Click listener chosen by type: type 0 does nothing, and any other type calls the page's
 * loadDetail, which the error view's tvError uses as a retry.
 */
package app.player

import android.view.View
import com.zenvovia.now.page.video.VideoJOWODetailActivity

internal class DetailClickListener(private val activity: VideoJOWODetailActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (type) {
            0 -> {
        }
            else -> {
                activity.loadDetail()
        }
        }
    }
}

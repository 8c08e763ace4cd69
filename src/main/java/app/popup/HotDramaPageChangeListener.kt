/*
 * Keeps the popup's title and description in step with the banner. Only page selection acts,
 * reading both views from the popup each time, and scroll callbacks do nothing.
 */
package app.popup

import android.widget.TextView
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.zenvovia.now.R
import razerdp.basepopup.BasePopupWindow

/** The hot-drama popup shows the title and description of the drama its banner has on screen. */
class HotDramaPageChangeListener(private val pop: BasePopupWindow) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        val banner = pop.findViewById<Banner<*, *>>(R.id.recyclerDrama) ?: return
        // A missing banner, a missing adapter or a non-ShortPlay item leaves both texts as they
        // were.
        val play = banner.adapter?.getRealData(position) as? ShortPlay ?: return
        pop.findViewById<TextView>(R.id.tvTitle)?.text = play.title
        pop.findViewById<TextView>(R.id.tvDes)?.text = play.desc
    }

    override fun onPageScrollStateChanged(state: Int) {}
}

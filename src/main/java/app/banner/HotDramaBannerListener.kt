package app.banner

import android.app.Activity
import app.navigation.NavigationHelper
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.youth.banner.listener.OnBannerListener
import razerdp.basepopup.BasePopupWindow

/** A tap on a drama of the hot-drama popup opens its player and closes the popup. */
class HotDramaBannerListener(private val pop: BasePopupWindow, private val kind: Int) : OnBannerListener<Any?> {
    override fun OnBannerClick(data: Any?, position: Int) {
        val play = data as? ShortPlay ?: return
        val activity = pop.context as? Activity ?: return
        NavigationHelper.navigate(activity, "open_Source" to "drama_recommend", "SHORT_PLAY_ID" to play, "SHORT_PLAY_SDK_TYPE" to 0)
        pop.dismiss()
    }
}

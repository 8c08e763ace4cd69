package listener

import androidx.fragment.app.Fragment
import app.navigation.NavigationHelper
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.youth.banner.listener.OnBannerListener

/** A tap on a home banner page opens that drama's player. */
class BannerItemListener(private val fragment: Fragment, private val kind: Int) : OnBannerListener<Any?> {
    override fun OnBannerClick(data: Any?, position: Int) {
        val play = data as? ShortPlay ?: return
        NavigationHelper.navigate(fragment, "open_Source" to "home_banner", "SHORT_PLAY_ID" to play, "SHORT_PLAY_SDK_TYPE" to 0)
    }
}

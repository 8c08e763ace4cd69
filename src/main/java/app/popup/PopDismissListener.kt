/*
 * When PreferredTypePop is dismissed, this destroys and drops its native-ad holder. It then passes
 * the video_ad_config flag first_inter_ad_show to the callback, which defaults to true when the
 * flag is unset.
 */
package app.popup

import android.widget.PopupWindow
import com.tencent.mmkv.MMKV

class PopDismissListener(val pop: PreferredTypePop, val onDismissCallback: (Boolean) -> Unit) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        pop.adHelper?.destroy()
        pop.adHelper = null
        onDismissCallback(
            MMKV.mmkvWithID("video_ad_config").decodeBool("first_inter_ad_show", true)
        )
    }
}

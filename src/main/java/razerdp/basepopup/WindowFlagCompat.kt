package razerdp.basepopup

import android.view.ViewGroup

/** BasePopup's WindowManagerProxy.WindowFlagCompat (package-private in the library): sets up a popup window's flags. */
interface WindowFlagCompat {
    fun e(params: ViewGroup.LayoutParams, helper: BasePopupHelperReader?)
}

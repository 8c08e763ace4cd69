package razerdp.basepopup

import android.view.ViewGroup

/** BasePopup's WindowManagerProxy.WindowFlagCompat (package-private in the library): sets up a popup window's flags. */
interface w_2 {
    fun e(params: ViewGroup.LayoutParams, helper: e_2?)
}

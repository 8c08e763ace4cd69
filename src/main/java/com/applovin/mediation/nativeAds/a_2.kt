package com.applovin.mediation.nativeAds

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import razerdp.basepopup.BasePopupWindow

/**
 * Closing clicks: kind 2 removes the pause view, 3 (guide background) and 4 (history back) finish
 * the page, 9-13 dismiss the popup or dialog (retry, close).
 */
class a_2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> (target as View).let { (it.parent as? ViewGroup)?.removeView(it) }
            3, 4 -> (target as Activity).finish()
            else -> when (target) {
                is BasePopupWindow -> target.dismiss()
                is Dialog -> target.dismiss()
                is DialogFragment -> target.dismiss()
            }
        }
    }
}

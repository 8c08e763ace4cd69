/*
 * Builds a centered popup on MainActivity that closes on a back press or an outside tap, and logs
 * its show event when the view is created. Its close and turn-on buttons use
 * ReminderPopClickListener with codes 0 and 1. The static openGuideActivity helper starts
 * GuideActivity from the popup's context and applies a fade in and fade out transition.
 */
package com.zenvovia.now.page.pop

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import app.firebase.Analytics
import app.popup.ReminderPopClickListener
import app.tracking.EventName
import app.tracking.EventParam
import com.zenvovia.now.R
import com.zenvovia.now.page.GuideActivity
import com.zenvovia.now.page.MainActivity
import razerdp.basepopup.BasePopupWindow

class ReminderPop(context: MainActivity) : BasePopupWindow(context) {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun openGuideActivity(pop: ReminderPop) {
            val intent = Intent(pop.getContext(), GuideActivity::class.java)
            pop.getContext().startActivity(intent)
            // overrideActivityTransition exists only from API 34 on. Older versions fall back to
            // overridePendingTransition, which takes effect only when called right after
            // startActivity, as it is here.
            if (Build.VERSION.SDK_INT >= 34) pop.getContext()?.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.page_fade_in,
                R.anim.page_fade_out
            ) else {
                @Suppress("DEPRECATION")
                pop.getContext()?.overridePendingTransition(
                    R.anim.page_fade_in,
                    R.anim.page_fade_out
                )
            }
        }
    }

    init {
        setContentView(createPopupById(R.layout.pop_reminder))
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
    }

    override fun onViewCreated(contentView: View) {
        Analytics.logEvent(
            EventName.DIALOG_OUT_PERMISSIONS_POPUP,
            EventParam.SHOW to "out_popup_show"
        )
        findViewById<View>(R.id.ivClose).setOnClickListener(ReminderPopClickListener(this, 0))
        findViewById<View>(R.id.tvTurnOn).setOnClickListener(ReminderPopClickListener(this, 1))
    }
}

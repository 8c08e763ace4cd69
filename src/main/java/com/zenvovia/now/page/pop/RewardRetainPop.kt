/*
 * Shows a retention popup offering 100 free coins; when the view is created it logs its show event
 * and fills the title. The get, close and exit buttons all route through RetainPopupClickListener,
 * with codes 0, 1 and 2. nativeContainer is public so code outside can fill it.
 */
package com.zenvovia.now.page.pop

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.d_2
import app.firebase.Analytics
import app.popup.RetainPopupClickListener
import app.tracking.EventName
import app.tracking.EventParam
import com.zenvovia.now.R
import razerdp.basepopup.BasePopupWindow

class RewardRetainPop : BasePopupWindow {


    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var nativeContainer: FrameLayout? = null

    constructor(context: Context) : super(context) {
        setContentView(R.layout.pop_reward_retain)
    }

    override fun onViewCreated(contentView: View) {

        Analytics.logEvent(
            EventName.RETAIN_POPUPS_SHOW,
            EventParam.SHOW to "get_coin"
        )

        nativeContainer = contentView.findViewById(R.id.nativeLayout)
        // The safe call skips the title when the layout has no tvTitle. The amount is passed as
        // the text "100", not as a number.
        contentView.findViewById<TextView>(R.id.tvTitle)?.apply {
            text = this@RewardRetainPop.context.getString(
                R.string.free_coins_great_episode_keep_watching,
                "100"
            )
        }


        contentView.findViewById<View>(R.id.btnGet).setOnClickListener(
            RetainPopupClickListener(this, 0))
        contentView.findViewById<View>(R.id.ivClose).setOnClickListener(
            RetainPopupClickListener(this, 1))
        contentView.findViewById<View>(R.id.btnExit).setOnClickListener(
            RetainPopupClickListener(this, 2))


        // The 200 ms post is scheduled only when nativeLayout was found.
        nativeContainer?.postDelayed(d_2(this, 26), 200)


    }
}

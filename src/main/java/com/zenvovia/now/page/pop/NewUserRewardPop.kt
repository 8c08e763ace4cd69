/*
 * Shows a new-user popup offering 100 coins. When its view is created it records in UserPrefs that
 * it has been shown, logs a show event and fills the description and coin texts. The get button
 * goes through NewUserRewardAction kind 0 wrapped in DebouncedClickListener. A task is posted on
 * the native container 200 ms after creation. The container and description fields are public so
 * code outside this class can reach them.
 */
package com.zenvovia.now.page.pop

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.d_2
import app.firebase.Analytics
import app.popup.NewUserRewardAction
import app.prefs.UserPrefs
import app.startup2.AppInitializer
import app.tracking.EventName
import app.tracking.EventParam
import app.swipe.DebouncedClickListener as ClickListenerWrapper
import com.applovin.mediation.nativeAds.a_2
import com.zenvovia.now.R
import razerdp.basepopup.BasePopupWindow

class NewUserRewardPop : BasePopupWindow {

    @JvmField
    var nativeContainer: FrameLayout? = null
    @JvmField
    var descriptionView: TextView? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : super(context) {
        setContentView(R.layout.pop_new_user_reward)
    }

    /** The native ad may fill the popup only while it shows. */
    fun canShowAd() = isShowing

    /** Once the reward is claimed (DeferredAction kind 4) the popup has done its job and closes. */
    fun refresh() = dismiss()

    override fun onViewCreated(contentView: View) {
        // Prefs are created on first use, so the write below never runs on a null instance.
        if (UserPrefs.prefs == null) {
            UserPrefs.prefs = UserPrefs.createPrefs()
        }
        // The flag is written as soon as the view exists, so it is set even when the user closes
        // the popup without claiming; apply() saves it asynchronously.
        UserPrefs.prefs.edit().putBoolean("sp_user_has_show_new_user_pop_double", true).apply()
        nativeContainer = contentView.findViewById<FrameLayout>(R.id.nativeLayout)
        descriptionView = contentView.findViewById(R.id.tvDes)

        Analytics.logEvent(
            EventName.POPUP_SHOW,
            EventParam.SHOW to "newuser_popup"
        )

        findViewById<ImageView>(R.id.ivClose).setOnClickListener(a_2(this, 10))

        descriptionView?.text = AppInitializer.getApp().getString(R.string.free_gift_of_100_coins_for_you, null)

        findViewById<TextView>(R.id.tvCoins).text = AppInitializer.getApp().getString(R.string.add, "100")

        findViewById<View>(R.id.btnGet)
            .setOnClickListener(ClickListenerWrapper(NewUserRewardAction(this, 0)))

        // Nothing is scheduled if the layout lacks nativeLayout, since the post goes through a
        // null-safe call.
        nativeContainer?.postDelayed(d_2(this, 24), 200)
    }
}

/*
 * Check-in reward dialog: on creation it logs a popup-show event and writes the coin amount into
 * the layout. It then binds the close icon and a debounced watch-ad button. It also keeps tvGet so
 * that RewardResultAction can reveal it after the extra reward.
 */
package app.popup

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.swipe.setDebouncedClick
import analytics.EventName
import analytics.EventParam
import app.firebase.Analytics
import app.page.handlers.LambdaDispatcher
import com.zenvovia.now.R
import dialog.BaseDialog

class SignInRewardDialog(
    val dialogContext: Context,
    private val coins: String
) : BaseDialog(dialogContext) {

    companion object {
        const val DEFAULT_COINS = 0
    }

    // region 生命周期
    override fun getLayoutId(): Int {
        return R.layout.dialog_sign_in
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.track(EventName.POPUP_SHOW, Pair(EventParam.SHOW, "checkin_reward"))

        // tvGet is first assigned here, so any read of it that happens before onCreate throws.
        tvGet = findViewById(R.id.tvGet)
        findViewById<TextView>(R.id.tvCoins).text = context.getString(R.string.add_coins, coins)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(
            com.applovin.mediation.nativeAds.a_2(this, 12)
        )
        val watchAdButton = findViewById<View>(R.id.btnWatchAd)
        // Each click builds a new LambdaDispatcher from this dialog and 14, then hands it the
        // clicked view.
        setDebouncedClick(watchAdButton) { LambdaDispatcher(this, 14).invoke(it) }
    }
    // endregion

    lateinit var tvGet: TextView

    val extraText: String = ""

    /** The context the dialog was made with (the activity that shows the rewarded ad). */
    val hostContext get() = dialogContext
}

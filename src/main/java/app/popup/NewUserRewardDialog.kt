/*
 * Dialog that announces the new user's coin reward, tries to load a native ad and closes itself on
 * a timer. onCreate fills in the coin text, wires the close button and schedules two
 * NewUserRewardRunnable tasks: kind 0 after 200 ms starts the ad load, and kind 1 after 3000 ms
 * closes the dialog. The adReady and nativeContainer fields are the state those tasks read and
 * clear.
 */
package app.popup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.applovin.mediation.nativeAds.a_2
import com.zenvovia.now.R
import dialog.BaseDialog

class NewUserRewardDialog(context: Context, val coins: String) : BaseDialog(context) {

    var nativeContainer: FrameLayout? = null
    /**
     * Read by NewUserRewardRunnable kind 1 at the timeout. While it is still false, that task logs
     * not_show_not_ready.
     */
    var adReady = false
    val showNativeAd = true // If false, skips native ad loading
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId() = R.layout.dialog_new_user_reward_coins

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvCoins)?.text =
            context.getString(R.string.add_coins, coins)

        // The !! makes a layout without ivClose throw here.
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(a_2(this, 11))

        nativeContainer = findViewById(R.id.nativeLayout)
        if (showNativeAd && nativeContainer != null) {
            // The task is posted on the container instead of mainHandler, so the load runs through
            // that view's message queue.
            nativeContainer?.postDelayed(NewUserRewardRunnable(this, 0), 200)
        }
        // dismiss after 3s, logging when the native ad never became ready
        mainHandler.postDelayed(NewUserRewardRunnable(this, 1), 3_000)
    }
}

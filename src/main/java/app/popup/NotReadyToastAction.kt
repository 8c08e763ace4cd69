/*
 * Shows the reward_ad_is_not_ready_yet toast. It uses the anchor view only to reach a Context for
 * the string, and every action value ends in the same toast.
 */
package app.popup

import android.os.Handler
import android.os.Looper
import android.view.View
import com.zenvovia.now.R
import toast.ToastUtils as ToastHelper

class NotReadyToastAction(val anchorView: View, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> showNotReadyToast()
            1 -> showNotReadyToast()
            else -> showNotReadyToast()
        }
    }

    fun showNotReadyToast() {
        val message = anchorView.context.getString(R.string.reward_ad_is_not_ready_yet)
        ToastHelper.show(message, 0, Handler(Looper.getMainLooper()))
    }
}

/*
 * Handles a dialog's dismissal by its kind: kind 0 treats the owner as a VideoListDialogFragment,
 * closes it and resumes the player on a VideoDetailActivity host; every other kind passes the
 * owner and dialog to x_2.b.
 */
package ixdatra

import android.content.DialogInterface
import com.zenvovia.now.page.video.VideoDetailActivity
import com.zenvovia.now.page.video.VideoJOWODetailActivity
import com.vungle.ads.internal.presenter.x_2

class DismissListener(
    private val owner: Any,
    private val kind: Int,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        when (kind) {
            0 -> {
                val fragment = owner as VideoListDialogFragment
                // Clearing the listener before dismissing keeps the dialog's own dismissal from
                // running this method a second time.
                fragment.dialog?.setOnDismissListener(null)
                fragment.dismissAllowingStateLoss()
                val activity = fragment.activity
                if (activity != null) {
                    if (activity is VideoDetailActivity) {
                        (activity as VideoDetailActivity).playerFragment?.startPlay()
                    }
                    if (activity is VideoJOWODetailActivity) {
                    }
                }
            }
            else -> {
                x_2.b(owner as x_2, di)
            }
        }
    }
}

package popup

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.zenvovia.now.R

/**
 * The loading dialog shown while an ad loads. When the user closes it (back) before the load ends,
 * [onCancel] runs, so the caller drops the late result.
 */
class PopupDialog(activity: Activity, private val onCancel: () -> Any?) : Dialog(activity) {
    init {
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        setOnCancelListener { onCancel() }
    }
}

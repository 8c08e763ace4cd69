package netdialog

import android.content.DialogInterface
import com.drake.net.scope.DialogCoroutineScope
import kotlinx.coroutines.cancel

/** Net's dialog cancel listener (d_2 code 16): cancelling the dialog cancels the scope's block. */
class DialogCancelListener(val scope: DialogCoroutineScope) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        scope.cancel()
    }
}

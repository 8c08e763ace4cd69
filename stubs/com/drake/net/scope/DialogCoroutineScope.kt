// Stand-in for Net's DialogCoroutineScope (com.github.liangjingkanji:Net, not served by the registry):
// runs a block while a progress dialog shows over the activity; cancelling the dialog cancels the
// block. Fields g (activity), h (dialog) and i (cancelable) carry the names the callers use.
package com.drake.net.scope

import android.app.Dialog
import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import com.drake.net.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DialogCoroutineScope(
    @JvmField val g: FragmentActivity,
    @JvmField var h: Dialog? = null,
    @JvmField val i: Boolean? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob()

    fun launch(block: suspend CoroutineScope.() -> Unit): DialogCoroutineScope {
        @Suppress("DEPRECATION")
        val dialog = h ?: ProgressDialog(g).apply { setMessage(g.getString(R.string.net_dialog_msg)) }
        h = dialog
        i?.let { dialog.setCancelable(it) }
        dialog.setOnCancelListener { cancel() }
        if (!g.isFinishing) dialog.show()
        CoroutineScope(coroutineContext).launch {
            try {
                block()
            } finally {
                if (dialog.isShowing) dialog.dismiss()
            }
        }
        return this
    }
}

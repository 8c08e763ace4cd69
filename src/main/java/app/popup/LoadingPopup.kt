/*
 * Full-screen popup window that shows the dialog_loading layout over a transparent background.
 */
package app.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zenvovia.now.R
import com.zenvovia.now.page.base.BaseActivity

class LoadingPopup(context: BaseActivity<*>) : PopupWindow(context) {
    val context: Context = context

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // A transparent drawable gives the window a background while leaving the screen beneath
        // visible around the loading layout.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = View.inflate(context, R.layout.dialog_loading, null)
        contentView = view
    }
}

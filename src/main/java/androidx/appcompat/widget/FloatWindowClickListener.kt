package androidx.appcompat.widget

import android.view.View
import floatwindow.FloatWindowView

/** Click on a float window: closes the window, then runs the click action. */
class FloatWindowClickListener(private val window: FloatWindowView, private val click: View.OnClickListener) : View.OnClickListener {
    override fun onClick(v: View) {
        window.dismiss()
        click.onClick(v)
    }
}

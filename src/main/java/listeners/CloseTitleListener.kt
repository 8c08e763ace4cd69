package listeners

import android.view.View
import androidx.activity.ComponentActivity

/** The player's top-left close: handled as Back on the page (kind 7: the detail page). */
class CloseTitleListener(val activity: ComponentActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}

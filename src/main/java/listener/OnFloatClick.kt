package listener

import android.content.Intent
import android.view.View

/** A tap on a float window: kind 14 (hot float window) opens the app on its Shorts tab. */
class OnFloatClick(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("openWithFloatWindow", true)
        context.startActivity(intent)
    }
}

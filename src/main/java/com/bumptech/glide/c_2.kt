/*
 * Styles an activity's status bar. s and t each pass a color resource to paint, which resolves it
 * against the activity and sets it on the window. D changes icon contrast instead of color.
 */
package com.bumptech.glide

import android.app.Activity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.zenvovia.now.R

/** Status-bar styling: s paints it dark grey, t black, D gives it light (white) icons. */
object c_2 {

    @JvmStatic
    fun s(activity: Activity) {
        paint(activity, R.color.black_2a2a2a)
    }

    @JvmStatic
    fun t(activity: Activity) {
        paint(activity, R.color.black)
    }

    @JvmStatic
    fun D(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Setting this to false asks for light icons, which suit a dark bar.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }

    private fun paint(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
}

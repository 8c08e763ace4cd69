package app.mefragment

import android.app.Activity
import android.content.Intent
import android.view.View
import app.prefs.UserPrefs
import com.zenvovia.now.R
import com.zenvovia.now.page.me.WebViewActivity

/**
 * Clicks of the settings page: kind 0 back, 1 terms of service, 2 privacy policy (both in the web
 * page), 3 the auto-unlock switch (stored and shown as the view's selected state).
 */
class SettingClickListener(val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> openWeb(R.string.terms_of_service, R.string.terms_of_service_url)
            2 -> openWeb(R.string.privacy_policy, R.string.privacy_policy_url)
            else -> {
                val autoUnlock = !UserPrefs.isAutoUnlockIxdaTra()
                UserPrefs.prefs.edit().putBoolean("sp_auto_unlock_shor_play", autoUnlock).apply()
                v.isSelected = autoUnlock
            }
        }
    }

    private fun openWeb(title: Int, url: Int) {
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java)
                .putExtra("title", activity.getString(title))
                .putExtra("url", activity.getString(url))
        )
    }
}

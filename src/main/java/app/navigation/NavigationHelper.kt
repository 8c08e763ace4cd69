package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bytedance.sdk.shortplay.api.ShortPlay

/** Opens the player that fits the extras: a YouTube URL, a ShortPlay, or else a drama id. */
object NavigationHelper {
    const val REQUEST_CODE = 450001

    @JvmStatic
    @Suppress("DEPRECATION")
    fun navigate(host: Any, vararg extras: Pair<String, Any?>) {
        val context = if (host is Fragment) host.requireContext() else host as Context
        val values = extras.toMap()
        val target = when {
            !(values["YOUTUBE_URL"] as? String).isNullOrEmpty() -> "YouTubePlayerActivity"
            values["SHORT_PLAY_ID"] is ShortPlay -> "VideoDetailActivity"
            else -> "VideoJOWODetailActivity"
        }
        // The players are named by class name, so this helper does not depend on the player classes.
        val intent = Intent().setClassName(context, "com.zenvovia.now.page.video.$target").putExtras(bundleOf(*extras))
        when (host) {
            is Fragment -> host.startActivityForResult(intent, REQUEST_CODE)
            is Activity -> host.startActivityForResult(intent, REQUEST_CODE)
            else -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

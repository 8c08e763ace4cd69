package app.home

import app.firebase.Analytics

/** The home tab's click events. */
object HomeEventTracking {
    @JvmStatic
    fun homeFrameClick(action: String) {
        Analytics.track("home_page_action", "action" to action)
    }
}

/*
 * Updates two pieces of shared state as lifecycle callbacks arrive: currentActivity holds the last
 * created or resumed activity, and startedCount counts started activities. isForeground is true
 * while that count is above zero.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the resumed activity and whether any activity of the app is started (in the foreground).
 * Registered by DramaNowApp.
 */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    @JvmField
    var currentActivity: Activity? = null

    private var startedCount = 0

    @JvmStatic
    val isForeground: Boolean
        get() = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // The guard holds the count at zero if a stop arrives without a counted start, so it never
        // goes negative.
        if (startedCount > 0) startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the tracked one, so destroying an older
        // activity leaves a newer resumed one in place.
        if (currentActivity === activity) currentActivity = null
    }
}

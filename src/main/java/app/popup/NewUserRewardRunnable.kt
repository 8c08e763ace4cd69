/*
 * Timed tasks scheduled by NewUserRewardDialog. Kind 0 starts loading a native ad for the
 * new_user_double slot, and any other kind closes the dialog.
 */
package app.popup

import adload.AdManager
import ads.AdType
import ads.ResultCallback
import app.playback.AdLogger
import app.prefs.CommonConfigPrefs
import app.page.handlers.LambdaDispatcher

class NewUserRewardRunnable(val dialog: NewUserRewardDialog, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val callback = LambdaDispatcher(dialog, 12)
                // If getLoader returns null, nothing loads. Results go through ResultCallback 0 to
                // LambdaDispatcher kind 12, with a timeout taken from CommonConfigPrefs.
                AdManager.getLoader("native_ad")?.load(
                    "new_user_double",
                    CommonConfigPrefs.getRewardLoadingTime(),
                    ResultCallback(0, callback)
                )
            }
            else -> {
                if (!dialog.adReady) {
                    AdLogger.logEvent(
                        AdType.Native,
                        "new_user_double",
                        "not_show_not_ready"
                    )
                }
                // The container is cleared before dismiss, so code holding the dialog afterwards
                // finds null instead of a view from a closed window.
                dialog.nativeContainer = null
                dialog.dismiss()
            }
        }
    }
}

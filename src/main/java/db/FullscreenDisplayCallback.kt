package db

/** What happens to a full-screen ad once show is called. */
interface FullscreenDisplayCallback {
    fun onAdLoaded()

    fun onAdRewarded()

    fun onAdFailed(msg: String)

    fun onAdShown()

    fun onClosed()
}

package player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.CommonConfigPrefs

/** State of a detail page, observed by the page: unlock, play, ad, purchase flow and loading. */
class VideoDetailViewModel : ViewModel() {
    val unlockLiveData = MutableLiveData<Any?>()
    val playLiveData = MutableLiveData<Any?>()
    val adLiveData = MutableLiveData<Any?>()
    val flowLiveData = MutableLiveData<Any?>()
    val loadingLiveData = MutableLiveData<Any?>()
    /** The feed page's follow state. */
    val detailLiveData = MutableLiveData<Boolean>()
    /** The episode index the page last played (-1 before any). */
    @JvmField var currentIndex = -1
    /** Episode switches counted towards the next "start_play" interstitial, every [switchEpCountMax]. */
    var switchEpPreviousIndex = -1
    var switchEpCount = 0
    val switchEpCountMax = CommonConfigPrefs.prefs.getInt("app_inter_ad_video_played_switch_count", 3)
}

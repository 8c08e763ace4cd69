package player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of a detail page, observed by the page: unlock, play, ad, purchase flow and loading. */
class VideoDetailViewModel : ViewModel() {
    val unlockLiveData = MutableLiveData<Any?>()
    val playLiveData = MutableLiveData<Any?>()
    val adLiveData = MutableLiveData<Any?>()
    val flowLiveData = MutableLiveData<Any?>()
    val loadingLiveData = MutableLiveData<Any?>()
}

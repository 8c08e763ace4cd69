package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvovia.now.DramaNowApp

/**
 * The home tab's model. requestPopularVideos reloads the home sections;
 * [uri] and [media] carry a shared link or picked media the page reports (null when none).
 */
class HomeViewModel : ViewModel() {
    val uri = MutableLiveData<String?>()
    val media = MutableLiveData<String?>()

    /** Reloads the home sections; their listeners republish the list (or the error flag). */
    fun requestPopularVideos() {
        DramaNowApp.loadHomeData()
    }
}

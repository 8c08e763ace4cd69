/*
 * Builds the bus handlers for three screens. invoke captures a target and a kind code, and casts
 * both the target and the incoming event on every call. A tab change moves MainActivity's pager. A
 * floating-play event fills HomeFragment's mini player with the title, the episode and a rounded
 * cover. A play-control event starts or pauses VideoDetailActivity's player. handleReadError logs
 * a failed read of stored session data and emits a SessionState built with true.
 */
package app.main

import android.util.Log
import android.view.View
import app.binding.FragmentHomeBinding
import app.binding.TabFrameBinding
import app.home.HomeFragment
import coil.transform.RoundedCornersTransformation
import coil.Coil
import coil.request.ImageRequest
import app.flow.SessionState
import com.zenvovia.now.R
import com.zenvovia.now.data.ChangeMainTab
import com.zenvovia.now.data.ShowFloatPlay
import com.zenvovia.now.data.VideoPlayControlEvent
import com.zenvovia.now.page.MainActivity
import com.zenvovia.now.page.video.VideoDetailActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

object PlayEventHandler {
    /**
     * The bus handler built for [target]: kind 0 MainActivity's ChangeMainTab, 1 HomeFragment's
     * ShowFloatPlay, 2 VideoDetailActivity's VideoPlayControlEvent.
     */
    operator fun invoke(target: Any, continuation: Any?, kind: Int): suspend CoroutineScope.(Any) -> Unit = {
        when (kind) {
            // A mismatch between kind and target or event throws ClassCastException only when an
            // event arrives. Any kind other than 0 or 1 takes the video path.
            0 -> onChangeMainTab(target as MainActivity, it as ChangeMainTab)
            1 -> onShowFloatPlay(target as HomeFragment, it as ShowFloatPlay)
            else -> onVideoPlayControl(target as VideoDetailActivity, it as VideoPlayControlEvent)
        }
    }

    suspend fun onChangeMainTab(activity: MainActivity,event: ChangeMainTab) {
        val tabIndex = event.index
        // With smoothScroll false the pager jumps directly, e.g. index 2 shows the third page
        // without animation.
        activity.openedFromShare = true
        (activity.binding as TabFrameBinding).pager.setCurrentItem(tabIndex, false)
    }

    suspend fun onShowFloatPlay(fragment: HomeFragment, event: ShowFloatPlay) {
        // Events with other tags are ignored. fragment.binding must be non-null here, or the !!
        // throws.
        if (event.tag == "homepage") {
            val playData = event.data
            val binding = (fragment.binding!! as FragmentHomeBinding)
            binding.floatPlayDes.visibility = View.VISIBLE
            binding.floatPlayBg.visibility = View.VISIBLE
            // These view tags carry the play data, an sdk type of 1, the cover URL and an empty
            // link for code that reads them from floatPlayBg.
            binding.floatPlayBg.setTag(R.id.tag_video_id, playData)
            binding.floatPlayBg.setTag(R.id.tag_video_sdk_type, 1)
            binding.floatPlayBg.setTag(R.id.tag_video_cover_image, playData.coverImage)
            binding.floatPlayBg.setTag(R.id.youtube_url, "")
            binding.floatPlayImage.visibility = View.VISIBLE
            binding.floatPlayTitle.visibility = View.VISIBLE
            binding.floatPlayRightPlay.visibility = View.VISIBLE
            binding.floatPlayTitle.text = playData.title

            val currentIndex = MMKV.r("video_play_config").c(1,"mv_video_current_play_index_${playData.id}")
            // The fetched value is inserted as is, e.g. 3 gives "Episode 3".
            binding.floatPlayDes.text =  "Episode $currentIndex"
            // Load the cover with rounded corners
            val imageView = binding.floatPlayImage
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data(playData.coverImage)
            request.target(imageView)
            // The corner radius is the x4dp dimension, in pixels as a float.
            request.transformations(RoundedCornersTransformation(fragment.resources.getDimension(R.dimen.x4dp)))
            // enqueue loads in the background, so the cover may appear after this method returns.
            loader.enqueue(request.build())


        }
    }

    suspend fun onVideoPlayControl(activity: VideoDetailActivity,event: VideoPlayControlEvent) {
        // When playerFragment is null, a play event does nothing, while pausing always calls
        // pausePlayer.
        if (event.play) {
            activity.playerFragment?.startPlay()
        } else {
            activity.pausePlayer()
        }
    }


    /**
     * The read error is logged and replaced by an emitted SessionState(true), so the flow goes on
     * instead of failing.
     */
    suspend fun handleReadError(collector: FlowCollector<SessionState>, error: Throwable) {
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
        collector.emit(SessionState(true))
    }
}

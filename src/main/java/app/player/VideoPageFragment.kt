/*
 * Hosts one drama page. It reads a ShortPlay from its arguments, embeds the PSSDK detail fragment
 * in flContainer with IxdaTraDetailListener2 as its callback, and selects the like button when the
 * drama's id is in a stored list of followed ids. initView launches three bus collectors, and the
 * play-control and follow-state events are routed through PlayerEventCollector. The paused flag,
 * kept by onPause and onResume, is read by the listener and the collector so that playback stays
 * halted while the page is not resumed. A delayed task hides the finger guide three seconds after
 * the page becomes menu-visible.
 */
package app.player

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import binding.VideoPageBinding
import channel.ChannelScope
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.tencent.mmkv.MMKV
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import x5.BindingFragment
import app.swipe.setDebouncedClick
import kotlinx.coroutines.launch
import app.log.AppLogger

class VideoPageFragment : BindingFragment(R.layout.fragment_viewpager_video) {

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Run from the delayed task posted in setMenuVisibility. If the animation has already
         * stopped, nothing changes.
         */
        fun updateFingerGuide(fragment: VideoPageFragment) {
            val dataBinding = fragment.binding<VideoPageBinding>()
            // 引导动画仍在播放时收起手指引导
            if (dataBinding.lottieFinger.isAnimating) {
                dataBinding.lottieFinger.isVisible = false
                dataBinding.llWatchAll.setBackgroundResource(R.drawable.sp_23_1)
            }
        }
    }

    /**
     * Carries only the delayed finger-guide task. Its callbacks are removed when the page stops
     * being menu-visible and in onDetach.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    private val viewModel: VideoDetailViewModel by viewModels()

    fun updateFingerGuide() = updateFingerGuide(this)

    /**
     * Set in setupDetailFragment from the ixdaTraData argument. While it is null, no player is
     * created and follow-state events never match.
     */
    var ixdaTra: ShortPlay? = null
    /**
     * Cleared in onDestroyView, so later pausePlay, startPlay and stopPlay calls made through ?.
     * do nothing.
     */
    var detailFragment: ShortPlayFragment? = null
    var paused = false
    var showFingerGuide: Boolean = true
    override fun initData() {
        arguments?.let {
            // A missing key reads as false, which makes onIxdaTraPlayed show the finger guide.
            showFingerGuide = it.getBoolean("hasShowFingerGuide")
            AppLogger.d("hasShowFingerGuide=$showFingerGuide")
        }
    }

    override fun initView() {
        val remindHandler = QianDaiRemindResetHandler(1, null)
        // Each collector is launched in its own ChannelScope, which is given this fragment and
        // ON_DESTROY.
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            RemindResetCollector(emptyArray(), remindHandler).collect(this)
        }
        // One type-0 handler is created here and reused for every event the play-control collector
        // delivers.
        PlayerEventCollector(
            0,
            this
        ).let { handler ->
            ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
                PlayControlCollector(
                    emptyArray()
                ) { handler(this, it) }.collect(this)
            }
        }
        PlayerEventCollector(
            1,
            this
        ).let { handler ->
            ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
                // An empty id array lets every RefreshFollowStateEvent through, whatever its tag;
                // PlayerEventCollector then filters the events by drama id.
                FollowStateCollector(
                    emptyArray()
                ) { handler(this, it) }.collect(this)
            }
        }

        // Detail data changes go through DebounceClickAction with action 3, the same class that
        // initListener uses for actions 0 to 2.
        viewModel.detailLiveData.observe(
            this, Observer(DebounceClickAction(this, 3))
        )
    }

    override fun initListener() {
        // Each clickable view gets its own DebounceClickAction, told apart by number: 0 is the
        // list button, 1 is the Watch All row and 2 is the like button.
        setDebouncedClick(binding<VideoPageBinding>().btnList, DebounceClickAction(this, 0))
        setDebouncedClick(binding<VideoPageBinding>().llWatchAll, DebounceClickAction(this, 1))

        setDebouncedClick(binding<VideoPageBinding>().btnLikeIt, DebounceClickAction(this, 2))
    }

    override fun initSetting() {
        setupDetailFragment()
    }

    private fun setupDetailFragment() {
        // On API 33 and newer the typed getParcelable is used; older releases fall back to the
        // deprecated untyped overload.
        ixdaTra =
            if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable(
                "ixdaTraData",
                ShortPlay::class.java
            ) else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<ShortPlay>(
                    "ixdaTraData"
                )
            }
        ixdaTra?.let {
            val dataBinding = binding<VideoPageBinding>()
            // The followed ids are a JSON string array in the video_play_config MMKV store. For
            // example, a stored ["12","34"] with drama id 34 selects the button. A missing, empty
            // or unparsable value gives an empty list, which leaves the button unselected.
            val followUrlListStr = MMKV.mmkvWithID("video_play_config").decodeString(
                "follow_url_list"
            ) ?: ""
            val followUrlList: List<String> = if (followUrlListStr.isNotEmpty()) {
                try {
                    Gson().fromJson<List<String>>(
                        followUrlListStr,
                        object : TypeToken<List<String?>?>() {}.getType()
                    )
                } catch (e: Exception) {
                    emptyList()
                }
            } else {
                emptyList()
            }
            dataBinding.btnLikeIt.isSelected = followUrlList.contains(it.id.toString())

            AppLogger.d("playletId=${ixdaTra!!.id}_sdkType=")
            if (ixdaTra != null) {
                // The config hides the SDK's top-left close button and title, turns on display
                // texts 2 and 3, starts at play index 1 and plays a single item.
                val detailConfig: PSSDK.DetailPageConfig =
                    PSSDK.DetailPageConfig.Builder().hideLeftTopCloseAndTitle(true, null)
                        .displayTextVisibility(2, true).displayTextVisibility(3, true)
                        .startPlayIndex(1).playSingleItem(true).build()
                detailFragment =
                    PSSDK.createDetailFragment(
                        ixdaTra!!,
                        detailConfig,
                        IxdaTraDetailListener2(this@VideoPageFragment)
                    )
                detailFragment?.let {
                    // commit(true) allows state loss, so the replace does not throw if the
                    // fragment's state has already been saved.
                    childFragmentManager.commit(true) {
                        replace(R.id.flContainer, it)
                    }
                }
            }
        }
    }

    override fun createBinding(view: View): ViewBinding {
        return VideoPageBinding.bind(view)
    }

    /**
     * Becoming visible posts updateFingerGuide after 3000 ms, and becoming invisible cancels every
     * pending callback. The guide is therefore hidden only if the page stays visible for the full
     * three seconds.
     */
    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        if (visible) {
            mainHandler.postDelayed({ updateFingerGuide(this) }, 3000L)
        }
        if (!visible) {
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onDestroyView() {
        detailFragment = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Drops any pending guide task so that it never runs after the fragment is detached.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        DramaNowApp.instance
        // From here until onResume, IxdaTraDetailListener2 and PlayerEventCollector keep playback
        // from starting.
        paused = true
        super.onPause()
    }

    override fun onResume() {
        // Once this is cleared, the next play-control event with play=true can start the player
        // again.
        paused = false
        super.onResume()
        DramaNowApp.instance
    }
}

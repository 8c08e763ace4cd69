/*
 * Runs the home screen: a state layout around a 15-span grid list, a search entry and a floating
 * continue-watching bar. Section lists come from application-wide feed and popular live data and
 * go to HomeSectionBinder. The popular list first gets a watch-records row from withRecords, and
 * onResume repeats that binding. Player events fill in the floating bar.
 */
package app.home

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.main.PlayEventHandler
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingFragment
import app.binding.FragmentHomeBinding
import channel.receiveEvent
import com.drake.brv.utils.setup
import toast.showToast
import app.log.logI
import app.swipe.debounceClick as click
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.VideoPageRecordBean
import com.zenvovia.now.data.VideoTitleBean

class HomeFragment : BindingFragment<FragmentHomeBinding>(R.layout.fragment_home) {

    companion object { fun newInstance() = HomeFragment() }

    private val viewModel: HomeViewModel by viewModels()

    override fun createBinding(view: View): FragmentHomeBinding = FragmentHomeBinding.bind(view)

    fun requireBinding() = binding

    override fun initData() {
        "home_fg_init_data_model=$viewModel".logI()
    }

    override fun initListener() {
        binding.stateLayout.onRefresh {
            viewModel.requestPopularVideos()
        }
        binding.floatPlayDes.setOnClickListener {
            HomeEventTracking.homeFrameClick("continue_watching")
            DramaNowApp.drgClient.getShowPlayer().continueWatching()
        }
        binding.searchBg.click {
            "search".showToast()
            HomeEventTracking.homeFrameClick("show_search")
            // The tab change runs only while the fragment is attached to an activity.
            activity?.also {
                TabChangeListener.checkPermissionAndChange(R.id.navigation_search, isFromTabClick = true, activity = it)
            }
        }
        val recycler = binding.recycler
        recycler.layoutManager = GridLayoutManager(context, 15)
        recycler.setup {
            HomeListLambda(this@HomeFragment, 8)(this, it)
            (it.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With 15 spans, item_home_all cells take 5 each, so three fit on a row, while
                // every other view type fills a whole row.
                override fun getSpanSize(position: Int) = if (getItemViewType(position) == R.layout.item_home_all) 5 else 15
            }
        }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                Log.i("drama_home", "dx=$dx--dy=$dy --range=${recyclerView.computeVerticalScrollRange()} offset=${recyclerView.computeVerticalScrollOffset()} hasDown=${recyclerView.canScrollVertically(1)} has_up=${recyclerView.canScrollVertically(-1)}")
            }
        })
    }

    override fun initObserve() {
        // Loading shows as soon as observers are set up.
        binding.stateLayout.showLoading()

        DramaNowApp.feedLiveData.observe(this) {
            it ?: return@observe
            // The observer is owned by the fragment rather than the view lifecycle, and a null
            // value is ignored.
            HomeSectionBinder(this, 2)(it)
        }

        DramaNowApp.popularLiveData.observe(this) {
            it ?: return@observe
            "popularLiveData=$it".logI()
            HomeSectionBinder(this, 3)(withRecords(it))
        }

        viewModel.uri.observe(this) {
            it ?: return@observe
            "uri=$it".showToast()
        }

        viewModel.media.observe(this) {
            it ?: return@observe
            "media=$it".showToast()
        }

        // Updates the floating "continue watching" bar until the view is destroyed
        receiveEvent<FloatPlayInfo> {
            binding.floatPlayTitle.text = it.videoTitle
            binding.floatPlayDes.text = it.videoDes
            binding.floatPlayRightPlay.visibility = View.VISIBLE
        }

        // The player posts ShowFloatPlay as it closes; the continue-watching bar then shows that drama.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed.
            ShowFloatPlayCollector(arrayOf()) { PlayEventHandler.onShowFloatPlay(this@HomeFragment, it) }.collect(this)
        }
    }

    override fun loadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Back from the player, the watch-records row shows what was just watched.
        DramaNowApp.popularLiveData.value?.let { HomeSectionBinder(this, 3)(withRecords(it)) }
    }

    /** The sections with the watch-records row (a History title with "more", then the dramas of the player's
     *  play_url_list, newest first) after the four fixed slots, once a drama was watched. */
    private fun withRecords(sections: List<Any>): List<Any> {
        val plays = com.zenvovia.now.ContinueWatching.watched()
        // With nothing watched, the list passes through unchanged and no History title appears.
        if (plays.isEmpty()) return sections
        // Six sections s0 to s5 become s0 to s3, the History title, one records bean holding every
        // watched drama, then s4 and s5. With only two sections, drop(4) is empty, so the records
        // land at the end.
        return sections.take(4) + VideoTitleBean(getString(R.string.history), true) + VideoPageRecordBean(plays) + sections.drop(4)
    }
}

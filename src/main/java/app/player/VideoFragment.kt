/*
 * Home-page fragment that asks the short-play SDK for popular dramas and shows them in a pager
 * with native ads mixed in. loadData starts the request through FeedListListener, which is built
 * over the same MainViewModel. initView observes that model's stateData and eventData through
 * ViewStateHandler, which toggles the error state and builds the pager adapter. It also listens on
 * the event channel, in scopes that end at ON_DESTROY, for page-scroll and reward-close events
 * that reset VideoPlayer counters. The main-thread handler lives from initListener until
 * onDestroyView.
 */
package app.player

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding.PagerStateBinding
import app.listener.StateRetryListener
import app.main.FeedListListener
import app.main.MainViewModel
import app.main.IxdaTraPagerAdapter
import androidx.fragment.app.viewModels
import channel.ChannelScope
import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.R
import base.BindingFragment
import kotlinx.coroutines.launch

/**
 * 首页视频 Fragment
 *
 * 以 ViewPager 展示热门短剧，并按位置插入原生广告。
 */
class VideoFragment :
    BindingFragment<PagerStateBinding>(R.layout.fragment_video) {
    companion object { fun newInstance() = VideoFragment() }

    private val viewModel: MainViewModel by viewModels()
    private var handler: Handler? = null

    var adapter: IxdaTraPagerAdapter? = null

    override fun createBinding(view: View): PagerStateBinding =
        PagerStateBinding.bind(view)

    override fun initListener() {
        handler = Handler(Looper.getMainLooper())
        // 重试按钮
        binding.stateLayout.c = StateRetryListener(this, 3)
    }

    override fun initView() {
        // 观察加载失败状态
        viewModel.stateData.observe(this, ViewStateHandler(this, 0))
        // 观察剧集列表
        viewModel.eventData.observe(this, ViewStateHandler(this, 1))
        // VideoNativeScrollNextPageEvent → 页面滚动 → 重置 viewIndex/had
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            // On each scroll-to-next-page event, viewIndex and had are cleared first, so
            // PurchaseFlowHandler with type 1 runs against reset counters.
            ScrollNextPageCollector(action = { scope, payload ->
                VideoPlayer.viewIndex = 0
                VideoPlayer.had = 0
                PurchaseFlowHandler(this@VideoFragment, 1).handle()
            }).collect(this)
        }
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            CloseRewardCollector(action = { scope, payload ->
                VideoPlayer.showReminderTime = 0L
            }).collect(this)
        }
    }

    override fun initData() {
    }

    /**
     * The result goes to FeedListListener, which holds the view model whose LiveData initView
     * observes.
     */
    override fun loadData() {
        binding.stateLayout.h()
        PSSDK.requestPopularDrama(1, 40, FeedListListener(viewModel))
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Pending messages are dropped before the handler is released, so nothing posted to it runs
     * after the view is gone.
     */
    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }
}

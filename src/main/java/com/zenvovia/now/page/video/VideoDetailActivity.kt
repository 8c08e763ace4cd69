/*
 * Shows one short drama in the SDK detail player, with like, episode list and resolution buttons
 * and a banner ad at the bottom. createBinding builds the view binding. The base-class overrides
 * then do the setup: initView sets up the window and click listeners, initData logs the page view,
 * restores the saved episode and adds the player fragment, and initListener connects view model
 * LiveData and event channels to handlers that hold this activity. The player fragment, handler
 * and banner live in fields that onDestroy releases. Leaving goes through finishWithResult, which
 * pauses playback and returns result 450001.
 */
package com.zenvovia.now.page.video

import app.firebase.Analytics
import app.binding.VideoDetailBinding
import callbacks.DefaultStateCallback
import channel.EventBus
import channel.ChannelScope as LifecycleEventScope
import events.EventName
import analytics.EventParam
import app.swipe.DebouncedClickListener as ClickListenerWrapper
import handlers.SceneIdHolder
import listeners.CloseTitleListener
import app.main.ActivityExtraLambda
import main.COSelectTimeLineAct
import app.main.PlayEventHandler
import observer.ImageContentObserver
import app.playback.VideoPlayConfig
import app.player.BannerAdImpressionListener
import player.PlayEventReceiver
import player.PurchaseEventReceiver
import app.player.PurchaseFlowHandler
import player.ReceiverContextLambda
import app.player.ResolutionClickHandler
import app.player.IxdaTraDetailListener
import player.UnlockEventReceiver
import app.player.UnlockSuccessHandler
import player.VideoDetailViewModel
import androidx.viewbinding.ViewBindings
import com.applovin.mediation.ads.MaxAdView
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.drake.statelayout.StateLayout
import com.zenvovia.now.R
import com.zenvovia.now.data.RequestFloatWindowEvent
import com.zenvovia.now.data.ShowFloatPlay
import com.zenvovia.now.page.base.BaseActivity
import com.zenvovia.now.page.video.videoBottomList.AdUnlockPop
import com.zenvovia.now.weight.autosize.AutofitTextView
import com.tencent.mmkv.MMKV
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DetailBackCallback
import androidx.lifecycle.Lifecycle
import android.content.Context
import kotlinx.coroutines.launch

class VideoDetailActivity : BaseActivity<VideoDetailBinding>() {
    /**
     * Read from the SHORT_PLAY_ID extra with a null default; when it is null, initData adds no
     * player fragment and the analytics ID is null.
     */
    val ixdaTraInfo: ShortPlay? by SceneIdHolder (ActivityExtraLambda(4, "SHORT_PLAY_ID", null))
    /**
     * Defaults to 0 when the extra is absent; other code reads it through getSdkType.
     */
    val sdkType: Int by SceneIdHolder (ActivityExtraLambda(5, "SHORT_PLAY_SDK_TYPE", 0))
    /**
     * Empty when the extra is absent; finishWithResult posts the float-play event only when this
     * equals "homepage".
     */
    private val openSource: String by SceneIdHolder (ActivityExtraLambda(6, "open_Source", ""))
    val viewModel: VideoDetailViewModel by viewModels()

    /**
     * Set in initData only when a drama was passed, so pausePlayer does nothing while it is null;
     * onDestroy drops the reference.
     */
    var playerFragment: ShortPlayFragment? = null

    var adUnlockPop: AdUnlockPop? = null

    var videoPlayInfo: PSSDK.VideoPlayInfo? = null
    /**
     * Episode index handed to the player as its start index; it is 1 for a drama with no saved
     * index and no next-episode extra.
     */
    var currentPlayIndex = 0

    /**
     * Created in initView on the main looper; onDestroy clears its queue and nulls it.
     */
    var mainHandler: Handler? = null
    /**
     * True from onPause until the next onResume.
     */
    var isPaused = false

    /**
     * Set by finishWithResult and pausePlayer; nothing in this class resets it to false.
     */
    var isPlayerStopped = false
    var lastPlayIndex: Int = 0
    var blockResultListener: PSSDK.IxdaTraBlockResultListener? = null

    /**
     * 0 means no next episode was requested, and then the saved index is kept.
     */
    private val playNextIndex: Int by SceneIdHolder(ActivityExtraLambda(7, null, 0))
    /**
     * Created in initData even when no drama was passed; onDestroy destroys it.
     */
    var bannerAdView: MaxAdView? = null


    /**
     * Each required child is looked up in turn, and id always holds the last ID tried, so when a
     * lookup returns null the exception names exactly that view. tvAdd and tvList must be present
     * but are not kept in the binding. The root must be a ConstraintLayout, or the cast throws.
     */
    override fun createBinding(): VideoDetailBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_video_detail, null, false)
        var id = R.id.bannerAd
        val bannerAd =
            ViewBindings.findChildViewById<View>(rootView, id) as FrameLayout?
        if (bannerAd != null) {
            id = R.id.btnLikeIt
            val btnLikeIt =
                ViewBindings.findChildViewById<View>(rootView, id) as ImageView?
            if (btnLikeIt != null) {
                id = R.id.btnList
                val btnList =
                    ViewBindings.findChildViewById<View>(rootView, id) as ImageView?
                if (btnList != null) {
                    id = R.id.btnResolution
                    val btnResolution =
                        ViewBindings.findChildViewById<View>(rootView, id) as ImageView?
                    if (btnResolution != null) {
                        id = R.id.flContainer
                        val flContainer =
                            ViewBindings.findChildViewById<View>(rootView, id) as FrameLayout?
                        if (flContainer != null) {
                            id = R.id.groupBtn
                            val groupBtn =
                                ViewBindings.findChildViewById<View>(rootView, id) as Group?
                            if (groupBtn != null) {
                                id = R.id.stateLayout
                                val stateLayout =
                                    ViewBindings.findChildViewById<View>(rootView, id) as StateLayout?
                                if (stateLayout != null) {
                                    id = R.id.tvAdd
                                    if ((ViewBindings.findChildViewById<View>(rootView, id) as AutofitTextView?) != null) {
                                        id = R.id.tvList
                                        if ((ViewBindings.findChildViewById<View>(rootView, id) as AutofitTextView?) != null) {
                                            id = R.id.tvResolution
                                            val tvResolution =
                                                ViewBindings.findChildViewById<View>(rootView, id) as AutofitTextView?
                                            if (tvResolution != null) {
                                                return VideoDetailBinding(
                                                    rootView as ConstraintLayout,
                                                    bannerAd,
                                                    btnLikeIt,
                                                    btnList,
                                                    btnResolution,
                                                    flContainer,
                                                    groupBtn,
                                                    stateLayout,
                                                    tvResolution
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; id still holds that view's ID.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        // The ID parameter is null when the intent carried no drama.
        Analytics.track(EventName.DRAMA_DETAIL_SHOW, Pair(EventParam.SHOW, "drama_detail_page"), Pair(EventParam.SOURCE, openSource), Pair(EventParam.ID, ixdaTraInfo?.id))

        ixdaTraInfo?.let {
            VideoPlayConfig.cacheVideoData(it)
            // The follow list holds IDs as strings, so the numeric ID is converted before the
            // lookup; a match shows the like button as selected.
            var isLike = VideoPlayConfig.getFollowUrlList().contains(it.id.toString())
            binding.btnLikeIt.setSelected(isLike)
            // The saved index is stored per drama under a key ending in its ID, and it defaults to
            // 1. For example, when nothing is saved and playNextIndex is 3, playback starts at 4.
            currentPlayIndex = VideoPlayConfig.getVideoPlayConfig().decodeInt("mv_video_current_play_index_" + it.id, 1)
            // Opened when an episode ended in the feed: the player starts at the next one.
            if (playNextIndex > 0) currentPlayIndex = playNextIndex + 1

            // Passing false keeps the close button and title visible; CloseTitleListener receives
            // their clicks.
            val detailConfig = PSSDK.DetailPageConfig.Builder()
                .hideLeftTopCloseAndTitle(false, CloseTitleListener(this, 7))
                .progressBarMarginToBottom(10)
                .startPlayIndex(currentPlayIndex)
                .enableAutoPlayNext(true)
                .build()

            val listener = IxdaTraDetailListener(this)

            playerFragment = PSSDK.createDetailFragment(it,
                detailConfig,
                listener)

            // The fragment goes into flContainer; commit() schedules the transaction, so the
            // fragment is not attached when initData returns.
            playerFragment?.let {
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.flContainer, it)
                    show(it)
                    commit()
                }
            }

        }

        // The banner is set up whether or not a drama was passed.
        val rewardAdListener = BannerAdImpressionListener()
        val maxAdUnitId = "YOUR_MAX_AD_UNIT_ID"
        bannerAdView = MaxAdView( maxAdUnitId, this )
        bannerAdView?.setListener( rewardAdListener )

        val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
        // Width matches the parent, and the height is the x50dp dimension converted to pixels.
        val heightPx = resources.getDimensionPixelSize( R.dimen.x50dp )

        bannerAdView?.setLayoutParams( FrameLayout.LayoutParams( width, heightPx ) )

        binding.bannerAd.addView( bannerAdView )

        // Loading starts only after the view is in the layout, so a loaded ad appears in bannerAd.
        bannerAdView?.loadAd()

    }
    override fun initListener() {
        // These LiveData observers are bound to this activity's lifecycle: they receive values
        // only while it is at least started and are removed when it is destroyed.
        viewModel.unlockLiveData.observe(this, COSelectTimeLineAct(5, ReceiverContextLambda(this, 0)))

        viewModel.playLiveData.observe(this, COSelectTimeLineAct(5, ReceiverContextLambda(this, 1)))

        // Each receiver handles channel events until the activity is destroyed
        val tags = arrayOf<String>()
        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch(block = UnlockEventReceiver(tags, UnlockSuccessHandler(this, null), null))

        val tags1 = arrayOf<String>()
        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch(block = PlayEventReceiver(tags1, PlayEventHandler(this, null, 2), null))

        val tags2 = arrayOf<String>()
        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch(block = PurchaseEventReceiver(tags2, PurchaseFlowHandler(this, null, 0), null))

        viewModel.adLiveData.observe(this, COSelectTimeLineAct(5, ReceiverContextLambda(this, 2)))
        // The unlock tips (UnlockTipsEvent) offer the rewarded unlock of the blocked episodes.
        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch { app.player.UnlockTipsCollector { _, _ -> com.zenvovia.now.page.pop.UnlockTipsPop(this@VideoDetailActivity).showPopupWindow() }.collect(this) }

    }

    override fun initView() {
        val black = Color.parseColor("#000000")
        // statusBarColor takes effect only when the window draws the system bar backgrounds, so
        // this flag is set before the color.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val window = this.window
        window?.statusBarColor = black

        // FLAG_SECURE makes the window content secure, which blocks screenshots and display on
        // non-secure screens.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // Registered without a lifecycle owner, so the callback stays on this activity's
        // dispatcher until it is removed.
        onBackPressedDispatcher.addCallback( playPauseCallback )
        mainHandler = Handler(Looper.getMainLooper())
        // The list and like buttons get ReceiverContextLambda instances with different indexes,
        // and each instance holds this activity.
        binding.btnList.setOnClickListener(ClickListenerWrapper((ReceiverContextLambda(this, 3))))
        binding.btnLikeIt.setOnClickListener(ClickListenerWrapper(ReceiverContextLambda(this, 4)))
        binding.btnResolution.setOnClickListener(ClickListenerWrapper(ResolutionClickHandler(this)))
        binding.stateLayout.c = DefaultStateCallback.instance
    }

    /**
     * Property initializers run when the activity is constructed, so this callback already exists
     * when initView registers it, even though it is declared further down.
     */
    val playPauseCallback = DetailBackCallback(this, 2)

    /**
     * The observer is registered in onStart and unregistered in onStop, so it receives changes
     * only while the activity is started.
     */
    val contentObserver = ImageContentObserver(this)

    /**
     * The first exit ever posts RequestFloatWindowEvent and stores a flag in the mv_common_config
     * store, so later exits skip the event. An exit opened from "homepage" also posts
     * ShowFloatPlay with the drama. The method then stops playback, sets result 450001 and
     * finishes.
     */
    fun finishWithResult() {
        val hasEnterVideoDetail = MMKV.mmkvWithID( "mv_common_config" ).decodeBool( "mv_has_enter_video_detail", false)
        // The flag is written right after the post, so the event goes out at most once per stored
        // config.
        if( hasEnterVideoDetail == false ){
            EventBus.post( RequestFloatWindowEvent() )
            MMKV.mmkvWithID( "mv_common_config" ).encode( "mv_has_enter_video_detail", true )
        }
        if( openSource == "homepage" ){
            ixdaTraInfo?.let {
                EventBus.post( ShowFloatPlay("homepage", it) )
            }
        }
        isPlayerStopped =
            true
        // Playback is paused before finish(), so the player does not keep running while the
        // activity closes.
        pausePlayer()
        // When VideoJOWODetailActivity started this page with a forwarded result, this code
        // reaches that page's caller.
        setResult(450001)
        finish()
    }
    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy runs.
        bannerAdView?.let {
            it.destroy()
        }
        playerFragment = null
        // A null token removes every pending callback and message, so no queued work runs against
        // the destroyed activity.
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onStart() {
        super.onStart()

        (contentObserver.context as Context).contentResolver.registerContentObserver( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
            contentObserver)
    }
    override fun onStop() {
        super.onStop()

        (contentObserver.context as Context).contentResolver.unregisterContentObserver(contentObserver)
    }
    /** The view model under the name the player listener reads. */
    fun viewModelLazy() = viewModel

    companion object {
        /**
         * Returns the sdkType extra of the given activity, which is 0 when no extra was passed.
         */
        fun getSdkType(activity: VideoDetailActivity) = activity.sdkType
    }

    /**
     * Marks the player as stopped even when there is no fragment to pause.
     */
    fun pausePlayer(){
        isPlayerStopped = true

        playerFragment?.pausePlay()
    }

}

/*
 * Loads a short drama by the ID in its intent and then hands it to VideoDetailActivity. loadDetail
 * shows the loading state and starts a lifecycle-bound coroutine with an error handler. When the
 * drama is ready, showIxdaTra launches the player page with the drama, the source and the next
 * index, forwards the result to this page's caller, and finishes. Meanwhile initListener connects
 * view model LiveData and event channels to handlers that hold this activity, and the image
 * content observer stays registered only between onStart and onStop.
 */
package com.zenvovia.now.page.video

import app.firebase.Analytics
import app.binding.StateFrameBinding
import app.main.ActivityExtraLambda
import main.COSelectTimeLineAct
import app.coroutine2.CoroutineSupport
import analytics.EventParam
import events.EventName
import handlers.SceneIdHolder
import app.swipe.DebouncedClickListener as ClickListenerWrapper
import player.VideoDetailViewModel
import player.DetailActionLambda
import app.player.DetailClickListener
import app.player.DetailErrorHandler
import app.player.DetailActivityCoroutine
import player.DetailEventHandler
import player.DetailEventReceiver
import player.DetailRefreshEventReceiver
import player.DetailResultEventReceiver
import player.PurchaseFlowEventReceiver
import app.player.PurchaseFlowHandler
import channel.ChannelScope as LifecycleEventScope
import observer.ImageContentObserver
import androidx.viewbinding.ViewBindings
import com.drake.statelayout.StateLayout
import com.zenvovia.now.R
import com.zenvovia.now.page.base.BaseActivity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DetailBackCallback
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import android.content.Intent
import androidx.core.os.bundleOf
import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlin.reflect.KProperty

class VideoJOWODetailActivity : BaseActivity<StateFrameBinding>() {
    /**
     * Read from the SHORT_PLAY_ID extra as a Long.
     */
    val ixdaTraId: Long by SceneIdHolder (ActivityExtraLambda(8, "SHORT_PLAY_ID", 0L))
    /**
     * Empty when absent; showIxdaTra passes it on unchanged as open_Source.
     */
    private val openSource: String by SceneIdHolder (ActivityExtraLambda(10, "open_Source", ""))
    val viewModel: VideoDetailViewModel by viewModels()

    var mainHandler: Handler? = null

    /**
     * Defaults to 0; showIxdaTra forwards it as the playNextIndex extra.
     */
    private val playNextIndex: Int by SceneIdHolder(ActivityExtraLambda(11, null, 0))

    /**
     * Created at construction and registered with the back dispatcher in initView.
     */
    val onBackPressedCallback = DetailBackCallback(this, 3)

    val contentObserver = ImageContentObserver(this)


    /**
     * Each required view is checked in order, and id keeps the last ID tried, so the exception
     * names the first missing view. tvLikeIt and tvList must exist but are not kept. The
     * containerFg view fills the binding's frame slot, and the root must be a ConstraintLayout.
     */
    override fun createBinding(): StateFrameBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_jo_video_detail, null, false)
        var id = R.id.btnHaha
        val btnHaha =
            ViewBindings.findChildViewById<View>(rootView, id) as Button?
        if (btnHaha != null) {
            id = R.id.btnLikeIt
            val btnLikeIt =
                ViewBindings.findChildViewById<View>(rootView, id) as ImageView?
            if (btnLikeIt != null) {
                id = R.id.btnList
                val btnList =
                    ViewBindings.findChildViewById<View>(rootView, id) as ImageView?
                if (btnList != null) {
                    id = R.id.containerFg
                    val flContainer =
                        ViewBindings.findChildViewById<View>(rootView, id) as FrameLayout?
                    if (flContainer != null) {
                        id = R.id.stateLayout
                        val stateLayout =
                            ViewBindings.findChildViewById<View>(rootView, id) as StateLayout?
                        if (stateLayout != null) {
                            id = R.id.tvLikeIt
                            if ((ViewBindings.findChildViewById<View>(rootView, id) as TextView?) != null) {
                                id = R.id.tvList
                                if ((ViewBindings.findChildViewById<View>(rootView, id) as TextView?) != null) {
                                    return StateFrameBinding(rootView as ConstraintLayout, btnHaha, btnLikeIt, btnList, flContainer, stateLayout)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        // ixdaTraId is 0 when the intent carries no SHORT_PLAY_ID.
        Analytics.track(EventName.DRAMA_DETAIL_SHOW, Pair(EventParam.SHOW, "drama_detail_page"), Pair(EventParam.SOURCE, openSource), Pair(EventParam.ID, ixdaTraId))

        // Loading starts as soon as the page view is logged.
        loadDetail()

    }


    override fun initListener() {
        // Each observer gets a DetailActionLambda with its own index; all of them are bound to
        // this activity's lifecycle and removed when it is destroyed.
        viewModel.flowLiveData.observe(this, COSelectTimeLineAct(8, DetailActionLambda(this, 0)))

        viewModel.unlockLiveData.observe(this, COSelectTimeLineAct(8, DetailActionLambda(this, 1)))

        viewModel.playLiveData.observe(this, COSelectTimeLineAct(8, DetailActionLambda(this, 2)))

        // Each receiver handles channel events until the activity is destroyed
        val tags = arrayOf<String>()
        // Each receiver gets a new, empty tag array and a handler that holds this activity.
        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch(block = PurchaseFlowEventReceiver(tags, PurchaseFlowHandler(this, null, 2), null))

        val tags1 = arrayOf<String>()
        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch(block = DetailEventReceiver(tags1, DetailEventHandler(this, null, 0), null))

        val tags2 = arrayOf<String>()
        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch(block = DetailRefreshEventReceiver(tags2, DetailEventHandler(this, null, 1), null))

        val tags3 = arrayOf<String>()
        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch(block = DetailResultEventReceiver(tags3, DetailEventHandler(this, null, 2), null))

        viewModel.loadingLiveData.observe(this, COSelectTimeLineAct(8, DetailActionLambda(this, 3)))

        viewModel.adLiveData.observe(this, COSelectTimeLineAct(8, DetailActionLambda(this, 4)))


    }

    override fun initView() {
        com.bumptech.glide.c_2.s(this)

        // Window content is marked secure, which blocks screenshots and display on non-secure
        // screens.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        onBackPressedDispatcher.addCallback( onBackPressedCallback )

        // Created on the main looper, so posted work runs on the UI thread; onDestroy clears and
        // drops it.
        mainHandler =
            Handler(Looper.getMainLooper())
        binding.stateLayout.c = DetailErrorHandler(this, 1)
        // The error view is layout_error, whose tvError DetailErrorHandler turns into the retry.
        binding.stateLayout.errorLayout = R.layout.layout_error

        binding.btnLikeIt.setOnClickListener(ClickListenerWrapper(DetailActionLambda(this, 5)))
        binding.btnList.setOnClickListener(ClickListenerWrapper((DetailActionLambda(this, 6))))

        // btnHaha gets a click listener but starts out GONE, so it cannot be tapped until
        // something shows it.
        binding.btnHaha.setVisibility(View.GONE)
        binding.btnHaha.setOnClickListener( DetailClickListener(this, 0))
    }

    /**
     * The loading view is shown before the coroutine starts. The errorHandler is set on the object
     * that bindToLifecycle returns, and a failure goes to DetailErrorHandler(this, 0).
     */
    fun loadDetail(){
        binding.stateContainer.showLoading()
        CoroutineSupport.bindToLifecycle(this, DetailActivityCoroutine(this, null)).errorHandler = DetailErrorHandler(this, 0)
    }

    /**
     * The drama is loaded: it plays in the short-drama player page, which takes this page's place
     * and hands its result (450001) to this page's caller.
     */
    fun showIxdaTra(play: ShortPlay) {
        // Switches the state layout back to content before this page is replaced.
        binding.stateContainer.showContent()
        // FLAG_ACTIVITY_FORWARD_RESULT only works when the new activity is started without a
        // request code. The drama travels as the SHORT_PLAY_ID extra, and openSource keeps the
        // same source for the player page's analytics and its homepage check.
        startActivity(Intent(this, VideoDetailActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .putExtras(bundleOf("SHORT_PLAY_ID" to play, "open_Source" to openSource, "playNextIndex" to playNextIndex)))
        // Finishing right after the start removes this page from the back stack, so the forwarded
        // result returns straight to the original caller.
        finish()
    }

    companion object {
        /** The page's delegated properties, read by VideoEventHandler. */
        @JvmField val propertyRefs: Array<KProperty<*>> = arrayOf(VideoJOWODetailActivity::ixdaTraId, VideoJOWODetailActivity::viewModel)
    }

    override fun onDestroy() {


        // A null token drops every pending callback and message before the activity is destroyed.
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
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


}

/*
 * Hosts a native ad slot in the video pager. It binds a layout that holds an ad container and a
 * seek bar, and it loads the "native_ad" loader for "shorts_tab" when the view is ready and again
 * on every resume after the first. Three seconds after each resume it posts DispatchRunnable
 * branch 3, which sends VideoNativeScrollNextPageEvent. The main-thread handler is created in
 * onViewReady, and onPause clears all of its pending callbacks, so leaving the page cancels the
 * delayed event.
 */
package app.player

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SeekProgressBinding
import app.prefs.CommonConfigPrefs
import app.page.handlers.LambdaDispatcher
import ads.ResultCallback
import ads.loader.AdLoader
import com.applovin.impl.adview.AdPageTouchListener
import com.zenvovia.now.R
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import x5.BindingFragment
import admanager.AdManager

class NativeAdFragment : BindingFragment(R.layout.fragment_video_native_ad) {
    var handler: Handler? = null
    /**
     * The first resume skips loading because onViewReady has already started a load; only later
     * resumes reload the ad.
     */
    var isFirstResume = true
    var adContainer: FrameLayout? = null

    override fun createBinding(view: View): ViewBinding {
        var id = R.id.nativeLayout1
        val nativeLayout1 = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
        if (nativeLayout1 != null) {
            id = R.id.seekbar
            val seekbar = ViewBindings.findChildViewById<View>(view, id) as SeekBar?
            if (seekbar != null) {
                return SeekProgressBinding(view as ConstraintLayout, nativeLayout1, seekbar)
            }
        }
        // id holds the lookup that failed, so the message names the first missing view:
        // nativeLayout1 if it is absent, otherwise seekbar.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewReady() {
        (binding!! as SeekProgressBinding).seekbar.visibility = View.VISIBLE
        handler = Handler(Looper.getMainLooper())
        loadNativeAd()
    }
    fun loadNativeAd() {
        // LambdaDispatcher branch 17 receives the load result; if no loader is registered under
        // "native_ad", nothing loads and no callback runs.
        val callback = LambdaDispatcher(this, 17)
        val loader: AdLoader? = AdManager.getLoader("native_ad")
        loader?.load(
            "shorts_tab",
            CommonConfigPrefs.getRewardLoadingTime(),
            ResultCallback(0, callback)
        )
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstResume) {
            loadNativeAd()
        }
        isFirstResume = false
        handler?.postDelayed(DispatchRunnable(this, 3), 3000L)
    }

    override fun onPause() {
        super.onPause()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun initListener() {
        (binding!! as SeekProgressBinding).seekbar.setOnTouchListener(AdPageTouchListener(1))
    }
    override fun initView() {
        adContainer = (binding!! as SeekProgressBinding).nativeLayout1
    }
    override fun initData() { }
    companion object
}

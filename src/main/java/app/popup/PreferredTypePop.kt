/*
 * Full-screen popup on the splash screen where the user picks preferred drama tags from five
 * chips, with an optional native ad and a start button. The init block inflates
 * pop_preferred_type, logs the page show and preloads the int_ad slot. It then builds the ad
 * holder when the layout and a remote flag allow, and fills a flexbox RecyclerView set up by
 * PreferredTypeAction. The items list is shared with that action: each chip toggle changes an
 * item's isSelected and calls refreshSelectedCount. PopDismissListener destroys adHelper and sets
 * it to null when the popup closes.
 */
package app.popup

import adload.AdManager
import ads.NativeAdHolder
import analytics.TrackEvent
import analytics.TrackParam
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.CommonConfigPrefs
import app.swipe.DebouncedClickListener as ClickListenerWrapper
import com.drake.brv.utils.setup
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.PreferredTypeItem
import com.zenvovia.now.page.splash.SplashActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.tencent.mmkv.MMKV
import app.page.handlers.LambdaDispatcher
import tracking.EventTracker
class PreferredTypePop(context: SplashActivity) : PopupWindow(context) {

    val context: Context = context
    /**
     * This is the backing list for the chips and is also the adapter's models, so its order
     * defines the adapter positions.
     */
    val items = ArrayList<PreferredTypeItem>()
    /**
     * Container for the optional native ad. It is null when the layout lacks nativeLayout1, and
     * then no ad holder is built.
     */
    val nativeLayout: FrameLayout?
    val recyclerView: RecyclerView?

    val countText: TextView?
    var adHelper: NativeAdHolder? = null

    /** The native-ad holder under the name LambdaDispatcher (kind 11) reads. */
    val nativeAd get() = adHelper

    companion object {}

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.pop_preferred_type, null))
        val main = contentView
        nativeLayout = main.findViewById(R.id.nativeLayout1)
        val tvStart = main.findViewById<TextView>(R.id.tv_start)

        recyclerView = contentView.findViewById(R.id.recycler_view)
        countText = contentView.findViewById(R.id.tv_choose_progress)

        EventTracker.track(TrackEvent.TAG_PAGE_SHOW, TrackParam.SHOW to "drama_tag_page")

        // preload the "int_ad" slot
        AdManager.getLoader("int_ad")?.load("preload", CommonConfigPrefs.getRewardLoadingTime(), null)

        // 是否支持 Native 广告展示
        if (nativeLayout != null && MMKV.mmkvWithID("video_ad_config").decodeBool("mv_drama_tag_page_native_show", true)) {
            // Built only when the container exists and mv_drama_tag_page_native_show in
            // video_ad_config is true or unset. Otherwise adHelper stays null.
            adHelper = NativeAdHolder(
                context,
                nativeLayout,
            )
        }

        // The start tap is wrapped in ClickListenerWrapper before it reaches LambdaDispatcher kind
        // 11. If tv_start is missing, no start handler is set.
        tvStart?.setOnClickListener(
            ClickListenerWrapper(
                LambdaDispatcher(this, 11)
            )
        )

        // Clearing first keeps the list at exactly five entries: four tag strings plus
        // preferred_other.
        items.clear()
        items.addAll(listOf(
            PreferredTypeItem(DramaNowApp.instance.getString(R.string.tag1)),
            PreferredTypeItem(DramaNowApp.instance.getString(R.string.tag2)),
            PreferredTypeItem(DramaNowApp.instance.getString(R.string.tag3)),
            PreferredTypeItem(DramaNowApp.instance.getString(R.string.tag4)),
            PreferredTypeItem(DramaNowApp.instance.getString(R.string.preferred_other))
        ))

        // Chips are laid out in rows from the start edge rather than in a fixed grid.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.flexDirection = FlexDirection.ROW
        recyclerView?.layoutManager = layoutManager

        // setup runs PreferredTypeAction kind 1 to register the item type, the binder and the
        // click handler before the models are assigned.
        val mAdapter = recyclerView?.setup(PreferredTypeAction(this, 1))
        mAdapter?.models = items

        // Sets the label before first display; with nothing selected it reads 0/5.
        refreshSelectedCount()

        // The popup takes focus and is not outside-touchable, and its MATCH_PARENT size makes it
        // cover the whole window.
        isOutsideTouchable = false
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(BitmapDrawable())
    }

    /**
     * Rewrites the label as selected over total, so two toggled chips out of five gives 2/5.
     */
    fun refreshSelectedCount() {
        countText?.text = "${items.filter { it.isSelected }.size}/${items.size}"
    }
}

/*
 * Shows a bottom sheet for one ShortPlay: the cover image, title and description, a tabbed pager
 * of 25-episode pages, and a horizontal row of categories. The caller sets ixdaTra and
 * currentEpisode first; onCreateView builds the binding, and onViewCreated fills it and opens the
 * page that holds currentEpisode. Three collectors read the event bus, each launched in a
 * ChannelScope created with ON_DESTROY as its end event. Closing the sheet goes through
 * DismissListener, which resumes playback unless a collector has cleared that listener before
 * dismissing.
 */
package ixdatra

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.VideoListBottomBinding
import app.firebase.Analytics
import app.main.IxdaTraPagerAdapter
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import channel.ChannelScope
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.R
import com.zenvovia.now.data.VideoDetailBean
import com.zenvovia.now.data.PurchaseVideoEvent
import com.zenvovia.now.data.SelectVideoEvent
import com.zenvovia.now.page.video.VideoDetailActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV
import common.CoroutineUtils
import coil.Coil
import kotlinx.coroutines.launch
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.brv.utils.linear
import analytics.EventName
import analytics.EventParam
import androidx.viewbinding.ViewBindings

class VideoListDialogFragment() : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VideoListBottomBinding

    companion object {
        /**
         * The kind given to DismissListener so that its dismissal takes the branch that closes
         * this fragment and resumes the player.
         */
        const val INITIAL_FLAG = 0
    }

    var ixdaTra: ShortPlay? = null
    /**
     * A one-based episode number; the episode equal to it is marked current, and its page is shown
     * first.
     */
    var currentEpisode = 1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before the base class builds the dialog, so the new dialog uses it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_video_list_bottom, null, false)

        // Look up every required child view; the first missing one is reported below.
        var id = R.id.ivImage
        val ivImage = ViewBindings.findChildViewById<View>(inflate, id) as ImageView?
        if (ivImage != null) {
            id = R.id.pb
            val pb = ViewBindings.findChildViewById<View>(inflate, id) as ProgressBar?
            if (pb != null) {
                id = R.id.recyclerCategory
                val recyclerCategory = ViewBindings.findChildViewById<View>(inflate, id) as RecyclerView?
                if (recyclerCategory != null) {
                    id = R.id.tabLayout
                    val tabLayout = ViewBindings.findChildViewById<View>(inflate, id) as TabLayout?
                    if (tabLayout != null) {
                        id = R.id.tvDes
                        val tvDes = ViewBindings.findChildViewById<View>(inflate, id) as TextView?
                        if (tvDes != null) {
                            id = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<View>(inflate, id) as TextView?
                            if (tvTitle != null) {
                                id = R.id.viewPager
                                val viewPager = ViewBindings.findChildViewById<View>(inflate, id) as ViewPager2?
                                if (viewPager != null) {
                                    // The root is cast to LinearLayout; a layout with another root
                                    // type throws ClassCastException here.
                                    val root = inflate as LinearLayout
                                    binding = VideoListBottomBinding(root, ivImage, pb, recyclerCategory, tabLayout,
                                        tvDes, tvTitle, viewPager)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the first lookup that returned null, because each assignment
        // comes just before its lookup; for example, a missing tvDes leaves id equal to
        // R.id.tvDes.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logEvent(
            EventName.POPUP_SHOW,
            EventParam.SHOW to "selected_ep_popup"
        )

        // This is set each time the view is created, so any dismissal that still has it set
        // resumes the host player.
        dialog?.setOnDismissListener(DismissListener(this, INITIAL_FLAG))
        binding.ivImage.apply {
            // ixdaTra must be set before the view is created; otherwise these reads throw
            // NullPointerException.
            val url_p = ixdaTra!!.coverImage

            val imageLoader = Coil.imageLoader(context)
            val builder = ImageRequest.Builder(context)
            builder.data(url_p)
            builder.target(this)
            // Coil loads the cover in the background, and enqueue returns before the image
            // arrives.
            imageLoader.enqueue(builder.build())
        }
        binding.tvTitle.text = ixdaTra!!.title
        binding.tvDes.text = ixdaTra!!.desc
        binding.pb.visibility = View.GONE
        val list = arrayListOf<Any>()
        var index = 0
        // Episodes are split into pages of 25, one page fragment per tab.
        val loop = (ixdaTra!!.total / 25).let {
            // loop is the last page index. A total of 50 gives 50 / 25 = 2, minus 1 for the exact
            // fit, so 1 (pages 0 and 1). A total of 51 gives 2 (pages 0 to 2), and a total of 0
            // gives -1, so no page is built.
            if (ixdaTra!!.total % 25 == 0) {
                it - 1
            } else {
                it
            }
        }
        for (i in 0..loop) {
            val videoList = arrayListOf<VideoDetailBean>()
            var k = 25
            // Only the last page can be short: a total of 51 gives k = 51 % 25 = 1 on page 2, so
            // that page holds episode 51 alone.
            if (i == loop) {
                k = if (ixdaTra!!.total % 25 != 0) ixdaTra!!.total % 25 else 25
            }
            for (j in 0 until k) {
                // Page i, slot j is episode j + 1 + i * 25; for example, page 1, slot 0 is episode
                // 26.
                val isCurrent = j + 1 + i * 25 == currentEpisode
                if (isCurrent) {
                    // index records the page that holds currentEpisode and stays 0 when no episode
                    // matches.
                    index = i
                }
                // The same stored value, keyed by the play's id, is read again for every episode
                // and passed to each bean.
                videoList.add(
                    VideoDetailBean(
                        j + 1 + i * 25,
                        isCurrent,
                        ixdaTra!!.id,
                        MMKV.r("video_play_config").c(5, "mv_video_free_ep_index_${ixdaTra!!.id}"))
                )
            }
            val bundle =  Bundle().apply {
                // Each page fragment gets its episodes as a parcelable list under the key data.
                putParcelableArrayList("data",videoList)
            }
            val mFragment = VideoEpisodeListFragment().apply {
                arguments = bundle
            }
            list.add(mFragment)
        }

        binding.apply {
            // This keeps up to ten pages on each side of the current page alive, which is up to
            // 250 episodes on each side.
            viewPager.offscreenPageLimit = 10
            viewPager.adapter = IxdaTraPagerAdapter(list,this@VideoListDialogFragment)
            // The third argument, true, lets the mediator rebuild the tabs when the adapter's data
            // changes.
            TabLayoutMediator(tabLayout, viewPager, true,object :TabLayoutMediator.TabConfigurationStrategy{
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // Each tab label shows its page's episode range, capped at total: with a total
                    // of 51, tab 2 reads 51 - 51.
                    tab.text = "${position * 25 + 1} - ${minOf((position + 1) * 25,
                        (ixdaTra!!.total.toInt()
                        ))}"
                }
            }).attach()
            // Passing false jumps straight to the page with no scroll animation; this runs after
            // attach, so the matching tab is selected as well.
            viewPager.setCurrentItem(index,false)
        }

        val recyclerCategory = binding.recyclerCategory
        recyclerCategory.linear(RecyclerView.HORIZONTAL)
        val dividerSize = CoroutineUtils.dividerSize()
        recyclerCategory.divider {
            setDivider(dividerSize)
            orientation = RecyclerView.HORIZONTAL
        }
        // The setup block registers the category type and CategoryItemBinder, and then the play's
        // categories become the row's models.
        recyclerCategory.setup(CategoryListSetup).models =
            ixdaTra?.let {
                it.categories
            } ?: emptyList()

        // Each collector opens its own subscription to the event bus, so every event reaches all
        // three, and each keeps only its own event type.
        ChannelScope(this, Lifecycle.Event.ON_DESTROY)
            .launch(
                block = PurchaseVideoCollector(emptyArray()) { _, event ->
                    // A locked pick: the player page asks to unlock that episode, so the sheet
                    // closes without restarting playback.
                    (activity as? VideoDetailActivity)?.lastPlayIndex = (event as PurchaseVideoEvent).index
                    // Clearing the dismiss listener first stops DismissListener from restarting
                    // playback during this dismissal.
                    dialog?.setOnDismissListener(null)
                    dismissAllowingStateLoss()
                },
            )

        ChannelScope(this, Lifecycle.Event.ON_DESTROY)
            .launch(
                block = SelectVideoCollector(emptyArray()) { _, event ->
                    // A free pick plays that episode; closing the sheet resumes playback.
                    (activity as? VideoDetailActivity)?.playerFragment?.startPlayIndex((event as SelectVideoEvent).index)
                    // The dismiss listener is left in place, so DismissListener also runs for this
                    // dismissal.
                    dismissAllowingStateLoss()
                },
            )
        ChannelScope(this, Lifecycle.Event.ON_DESTROY)
            .launch(
                block = PurchaseSuccessCollector(emptyArray()) { _, event ->
                },
            )
    }
}

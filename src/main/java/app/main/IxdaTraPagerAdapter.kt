/*
 * Supplies ViewPager2 pages from a list given at construction. The constructor overload chosen
 * fixes a page type, and that type decides how createFragment reads each item. Under
 * TYPE_FRAGMENT3 the items are ShortPlay or NativeAd data, which are turned into video or ad
 * fragments. Under every other type the items are expected to be ready-made Fragments. The item
 * count is the list size in all cases.
 */
package app.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.player.NativeAdFragment
import app.player.VideoPageFragment
import app.prefs.UserPrefs
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.data.NativeAd

class IxdaTraPagerAdapter:FragmentStateAdapter {

    companion object {
        const val TYPE_FRAGMENT1 = 0
        const val TYPE_FRAGMENT2 = 1
        const val TYPE_FRAGMENT3 = 2
        const val TYPE_SHORT_PLAY = 3
    }


    /**
     * Hosted by a Fragment, this overload selects TYPE_SHORT_PLAY. createFragment's else branch
     * reads that type's items as Fragments.
     */
    constructor(list:ArrayList<Any>, fa: Fragment) : super(fa) {
        pageType = TYPE_SHORT_PLAY
        pageItems = list
    }

    constructor(list:ArrayList<Any>, fragment: FragmentActivity) : super(fragment) {
        pageType = TYPE_FRAGMENT1
        pageItems = list
    }

    /**
     * The mock argument only selects this overload; TYPE_FRAGMENT2 reads items exactly as
     * TYPE_FRAGMENT1 does.
     */
    constructor(list:ArrayList<Any>, fragment: FragmentActivity,mock:Int) : super(fragment) {
        pageType = TYPE_FRAGMENT2
        pageItems = list
    }

    /**
     * This is the only overload that gives TYPE_FRAGMENT3, whose items are data rather than
     * Fragments.
     */
    constructor(list:ArrayList<Any>, fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle) {
        pageType = TYPE_FRAGMENT3
        pageItems = list
    }

    private val pageType:Int
    /**
     * The list given to the constructor is kept as is, not copied.
     */
    private val pageItems:List<Any>

    /**
     * Every branch returns the list size, so NativeAd entries also count as pages.
     */
    override fun getItemCount(): Int {
        return when(pageType) {
            TYPE_FRAGMENT1-> pageItems.size
            TYPE_FRAGMENT2-> pageItems.size
            TYPE_FRAGMENT3->pageItems.size
            else ->  pageItems.size

        }
    }

    override fun createFragment(position: Int): Fragment {
        return when(pageType) {
            // Items that are not Fragment instances throw ClassCastException here.
            TYPE_FRAGMENT1->pageItems[position] as Fragment
            TYPE_FRAGMENT2-> pageItems[position] as Fragment
            TYPE_FRAGMENT3->{
                if (position == 0) {
                    // Only the first page uses the stored finger-guide flag
                    val play = pageItems[position] as ShortPlay
                    // The shared preferences are created on first use when they are still null.
                    if (UserPrefs.prefs == null) {
                        UserPrefs.prefs = UserPrefs.createPrefs()
                    }
                    // The flag defaults to false when it has never been stored.
                    val hasShowFingerGuide = UserPrefs.prefs!!.getBoolean("sp_user_show_watch_full_ep_guide", false)
                    val fragment = VideoPageFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("ixdaTraData", play)
                    bundle.putBoolean("hasShowFingerGuide", hasShowFingerGuide)
                    fragment.arguments = bundle
                    fragment
                } else if (pageItems[position] is NativeAd) {
                    // The NativeAd item itself is not passed into the fragment.
                    NativeAdFragment()
                } else {
                    val play = pageItems[position] as ShortPlay
                    val fragment = VideoPageFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("ixdaTraData", play)
                    // Pages after the first always mark the guide as already shown.
                    bundle.putBoolean("hasShowFingerGuide", true)
                    fragment.arguments = bundle
                    fragment
                }
            }
            else-> pageItems[position] as Fragment

        }

    }
}

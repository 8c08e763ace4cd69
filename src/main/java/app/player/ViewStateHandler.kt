/*
 * LiveData observer for VideoFragment whose type picks the job. Type 0 takes a Boolean failure
 * flag and updates the state layout. Any other type takes the drama list, interleaves NativeAd
 * placeholders and installs a new IxdaTraPagerAdapter on the pager.
 */
package app.player

import app.binding.PagerStateBinding
import com.drake.statelayout.Status
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.data.NativeAd

internal class ViewStateHandler(private val fragment: VideoFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
            val isTrue = p1 as Boolean
            val binding = fragment.binding as PagerStateBinding
            // A true flag puts the state layout into Status.ERROR.
            if (isTrue) {
                binding.stateLayout.i(Status.ERROR, null)
            } else {
                binding.stateLayout.g(null)
            }
        }
            else -> {
                val ixdaTraList = p1 as List<ShortPlay>?
            val binding = fragment.binding as PagerStateBinding
            binding.stateLayout.g(null)
            // A null or empty list leaves the pager and its current adapter untouched.
            if (!ixdaTraList.isNullOrEmpty()) {
                val list: ArrayList<Any> = ArrayList()
                ixdaTraList.forEachIndexed { index, ixdaTra ->
                    when (index) {
                        0 -> {
                            list.add(ixdaTra)
                        }
                        2 -> {
                            list.add(NativeAd())
                            list.add(ixdaTra)
                        }
                        else -> {
                            when {
                                index > 3 && index % 3 == 0 -> {
                                    list.add(NativeAd())
                                    list.add(ixdaTra)
                                }
                                else -> {
                                    list.add(ixdaTra)
                                }
                            }
                        }
                    }
                }
                fragment.adapter = app.main.IxdaTraPagerAdapter(list, fragment.childFragmentManager, fragment.lifecycle)
                // Keeps two pages on each side of the current one alive, so neighbouring videos
                // and ads are already built when the user swipes.
                binding.pager.offscreenPageLimit = 2
                binding.pager.adapter = fragment.adapter
            }
        }
        }
    }
}

/*
 * One Function1 serves the follow list in three roles, and arity picks the role. Arity 0 loads the
 * followed ids from follow_url_list into the adapter, and arity 1 styles the row divider. Any
 * other arity binds one row from the ShortPlay stored for that row's id. FollowListFragment uses 0
 * as the page's b1 and 1 for the divider, and FollowListSetupLambda installs 2 as onBind. Every
 * branch returns Unit.
 */
package app.history

import adapter.BaseViewHolder
import com.drake.brv.DefaultDecoration
import android.view.View
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.drake.brv.PageRefreshLayout
import com.zenvovia.now.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import databinding.ItemHistoryFollowListBinding
import app.binding.RecyclerRefreshBinding
import recycler.AdapterUtils
import coil.request.ImageRequest
import coil.Coil
import coil.transform.RoundedCornersTransformation

class FollowListRefreshLambda(val fragment: FollowListFragment, val arity: Int) :
    Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val result = Unit
        val kind = arity
        val host = fragment
        when (kind) {
            0 -> {
                // A missing, empty or unparsable follow_url_list becomes an empty list, so the
                // adapter is cleared and the load does not throw.
                val videoList = MMKV.r("video_play_config").g(
                    "follow_url_list"
                )?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
                    } catch (e: Exception) {
                        emptyList()
                    }
                } ?: emptyList()

                if (videoList.isEmpty()) {
                    PageRefreshLayout.F((host.binding!! as RecyclerRefreshBinding).page)
                } else {
                    PageRefreshLayout.E((host.binding!! as RecyclerRefreshBinding).page)
                }

                // The models are replaced with the ids in stored order; toggleFollow inserts new
                // follows at index 0, so they are listed first.
                AdapterUtils.bindingAdapter((host.binding!! as RecyclerRefreshBinding).recycler).models = videoList
                return result
            }
            1 -> {
                val divider = p1 as DefaultDecoration
                // getDimension gives pixels as a float; toInt drops the fraction before the value
                // is used as the divider size.
                divider.setDivider(host.resources.getDimension(R.dimen.x12dp).toInt(), false)
                divider.orientation = 3
                divider.startVisible = true
                divider.endVisible = true
                return result
            }
            else -> {
                val holder = p1 as BaseViewHolder
                val id = holder.getModel() as String
                val cached = holder.viewBinding
                // binds the item view once and keeps the binding on the holder
                val binding = if (cached == null) {
                    // The binding comes from the static method a, called by reflection. It is kept
                    // on holder.viewBinding, so later binds of the same holder skip this step. A
                    // null result throws here rather than at the cast.
                    val bound = ItemHistoryFollowListBinding::class.java.getMethod("a", android.view.View::class.java).invoke(null, holder.itemView) ?: throw kotlin.NullPointerException("null cannot be cast to non-null type com.zenvovia.now.databinding.ItemHistoryFollowListBinding")
                    val created = bound as ItemHistoryFollowListBinding
                    holder.viewBinding = created
                    created
                } else {
                    cached as ItemHistoryFollowListBinding
                }

                val playConfig = MMKV.r("video_play_config")
                // toLong normalizes the id inside the key, so the model "0042" reads
                // mv_video_data_42. A non-numeric id throws NumberFormatException.
                val playData = playConfig.e("mv_video_data_${
                    id.toLong()
                }") as ShortPlay?
                val playIndex = playConfig.c(1, "mv_video_current_play_index_${
                    id.toLong()
                }")

                // The icon is made visible and selected on every bind, which matches
                // toggleFollow's rule that a selected icon means the id is in follow_url_list.
                binding.ivFollow.setVisibility(View.VISIBLE)
                binding.ivFollow.setSelected(true)

                // When no ShortPlay is stored for the id, the cover and texts are not set in this
                // bind.
                playData?.let { data ->
                    val ivVideo = binding.ivVideo
                    val coverImage = data.coverImage
                    val imageLoader = Coil.imageLoader(ivVideo.context)
                    val request = ImageRequest.Builder(ivVideo.context)
                    request.data(coverImage)
                    request.target(ivVideo)
                    request.transformations(RoundedCornersTransformation(host.resources.getDimension(R.dimen.x4dp)))
                    // The request is enqueued, so the cover loads asynchronously into ivVideo,
                    // with corners rounded by x4dp in pixels.
                    imageLoader.enqueue(request.build())
                    binding.nameText.text = data.title
                    // With playIndex 3 and a total of 10, the row reads EP 3 and /EP 10.
                    binding.currentEpisodeText.text = "EP " + playIndex
                    binding.totalText.text = "/EP " + data.total
                }
            }
        }
        return result
    }
}

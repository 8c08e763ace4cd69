/*
 * Arity picks one of three jobs for the play history list. Arity 0 styles the divider, and arity 1
 * binds a row from the ShortPlay stored for its id. Any other arity loads play_url_list into the
 * adapter. PlayListFragment passes 0 to the divider and sets the loader as b1 on each resume, and
 * PlayListSetupLambda installs 1 as onBind. Every branch returns Unit.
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
import databinding.ItemHistoryPlayListBinding
import app.binding.RecyclerRefreshBinding
import recycler.AdapterUtils
import coil.request.ImageRequest
import coil.Coil
import coil.transform.RoundedCornersTransformation

class PlayListRefreshLambda(val fragment: PlayListFragment, val arity: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val result = Unit
        val kind = arity
        val host = fragment
        when (kind) {
            0 -> {
                val divider = p1 as DefaultDecoration
                // The divider size is x12dp converted to pixels, with the fraction dropped by
                // toInt.
                divider.setDivider(
                    host.resources.getDimension(R.dimen.x12dp).toInt(),
                    false
                )
                divider.orientation = 3
                divider.startVisible = true
                divider.endVisible = true
                return result
            }

            1 -> {
                val holder = p1 as BaseViewHolder
                val id = holder.getModel() as String
                val cached = holder.viewBinding
                // binds the item view once and keeps the binding on the holder
                val binding = if (cached == null) {
                    // The binding is created by reflection through the static method a and stored
                    // on holder.viewBinding, so later binds of the same holder reuse it. A null
                    // result throws immediately.
                    val bound = ItemHistoryPlayListBinding::class.java.getMethod("a", android.view.View::class.java).invoke(null, holder.itemView) ?: throw kotlin.NullPointerException("null cannot be cast to non-null type com.zenvovia.now.databinding.ItemHistoryPlayListBinding")
                    val created = bound as ItemHistoryPlayListBinding
                    holder.viewBinding = created
                    created
                } else {
                    cached as ItemHistoryPlayListBinding
                }

                val playConfig = MMKV.r("video_play_config")
                // toLong makes the id canonical in the key, so "0042" reads mv_video_data_42; a
                // non-numeric id throws NumberFormatException.
                val playData = playConfig.e("mv_video_data_${id.toLong()}") as ShortPlay?
                val playIndex =
                    playConfig.c(1, "mv_video_current_play_index_${id.toLong()}")

                // The follow icon is hidden on play rows only when a ShortPlay is stored;
                // otherwise the icon, cover and texts are left as they were.
                playData?.let { data ->
                    binding.ivFollow.setVisibility(View.GONE)
                    val ivVideo = binding.ivVideo
                    val coverImage = data.coverImage
                    val imageLoader = Coil.imageLoader(ivVideo.context)
                    val request = ImageRequest.Builder(ivVideo.context)
                    request.data(coverImage)
                    request.target(ivVideo)
                    request.transformations(RoundedCornersTransformation(host.resources.getDimension(R.dimen.x4dp)))
                    // Coil loads the cover asynchronously into ivVideo, with corners rounded by
                    // x4dp in pixels.
                    imageLoader.enqueue(request.build())
                    binding.name.text = data.title
                    // playIndex 3 and a total of 10 give EP 3 and /EP 10.
                    binding.epCurrent.text = "EP $playIndex"
                    binding.totalCurrent.text = "/EP ${data.total}"
                }
            }
            else -> {
                // A missing, empty or unparsable play_url_list becomes an empty list, so the
                // adapter is cleared and the load does not throw.
                val videoList = MMKV.r("video_play_config").g(
                    "play_url_list"
                )?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        Gson().fromJson<List<String>>(
                            it,
                            object : TypeToken<List<String>>() {}.type
                        )
                    } catch (e: Exception) {
                        emptyList()
                    }
                } ?: emptyList()

                if (videoList.isEmpty()) {
                    PageRefreshLayout.F((host.binding!! as RecyclerRefreshBinding).page)
                } else {
                    PageRefreshLayout.E((host.binding!! as RecyclerRefreshBinding).page)
                }

                // The models are replaced as a whole with the ids in stored order.
                AdapterUtils.bindingAdapter((host.binding!! as RecyclerRefreshBinding).recycler).models = videoList
            }
        }
        return result
    }
}

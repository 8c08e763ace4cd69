/*
 * Sets up the follow list's adapter and handles its clicks, and arity picks the role. Arity 1 goes
 * to AdapterUtils.setup: it registers item_history_follow_list for String models and installs
 * FollowListRefreshLambda(host, 2) as the row binder. It also hooks clicks on item and on
 * ivFollow. Arity 0 is the item click, which opens the ShortPlay stored for the row's id.
 * toggleFollow rewrites follow_url_list, the same list the loader reads.
 */
package app.history

import adapter.BaseViewHolder
import adapter.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.R
import com.tencent.mmkv.MMKV
import app.navigation.NavigationHelper
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import registry.AdapterRegistry

class FollowListSetupLambda(val fragment: FollowListFragment, val arity: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        val result = Unit
        val kind = arity
        val host = fragment
        when (kind) {
            0 -> {
                val holder = (p1 as BaseViewHolder)

                val position = (p2 as Number).toInt()

                // The id passes through toLong here just as in the row binder, so the click and
                // the bind read the same ShortPlay key.
                val ixdaTra = MMKV.r("video_play_config").e("mv_video_data_${(holder.getModel() as String).toLong()}") as ShortPlay?

                if (ixdaTra != null) {
                    // Navigation happens only when a ShortPlay is stored, and it passes
                    // open_Source as record_page and an empty YOUTUBE_URL; otherwise the click
                    // does nothing.
                    NavigationHelper.navigate(
                        host,
                        Pair("open_Source", "record_page"),
                        Pair("SHORT_PLAY_ID", ixdaTra),
                        Pair("YOUTUBE_URL", "")
                    )
                }
                return result
            }
            else -> {
                val itemAdapter = p1 as ItemAdapter
                val view = p2 as RecyclerView

                // registers the item layout for String models
                val itemHistoryFollowList = R.layout.item_history_follow_list
                // String is a class, not an interface, so this check is false and the layout is
                // registered into typePool with 3.
                if (Modifier.isInterface(String::class.java.modifiers)) {
                    AdapterRegistry.register(itemHistoryFollowList, 2, itemAdapter.interfacePool, typeOf<String>())
                } else {
                    AdapterRegistry.register(itemHistoryFollowList, 3, itemAdapter.typePool, typeOf<String>())
                }
                itemAdapter.onBind = FollowListRefreshLambda(host, 2)
                itemAdapter.onClick(R.id.item, FollowListSetupLambda(host, 0))
                // This handler's receiver is the clicked row's holder, which is passed to
                // toggleFollow.
                itemAdapter.onClick(R.id.ivFollow) { toggleFollow(this) }
                return result
            }
        }
    }

    /** The follow icon toggles: unselected drops the drama from follow_url_list, selected puts it back first. */
    private fun toggleFollow(holder: BaseViewHolder) {
        val icon = holder.itemView.findViewById<View>(R.id.ivFollow)
        // The icon flips first, so its new state decides below whether the id is put back.
        icon.isSelected = !icon.isSelected
        val config = MMKV.r("video_play_config")
        // This parse has no try, unlike the loader's, so malformed stored JSON throws here.
        val ids: MutableList<String> = config.g("follow_url_list")?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, object : TypeToken<MutableList<String>>() {}.type) } ?: mutableListOf()
        val id = holder.getModel<String>()
        // Removing before adding keeps a single copy. Starting from ["5","9"], unselecting 9
        // leaves ["5"], and selecting it again gives ["9","5"].
        ids.remove(id)
        if (icon.isSelected) ids.add(0, id)
        // Only the stored list changes here; the adapter's models stay as they are until the
        // loader runs again.
        config.m("follow_url_list", Gson().toJson(ids))
    }
}

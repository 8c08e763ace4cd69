/*
 * Sets up the play history adapter, and arity picks the role. Arity 1 registers
 * item_history_play_list for String models. It installs PlayListRefreshLambda(host, 1) as the row
 * binder and PlayListSetupLambda(host, 0) for item clicks. Arity 0 opens the stored ShortPlay for
 * the clicked id. No follow toggle is hooked here.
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
import registry.AdapterRegistry

class PlayListSetupLambda(val fragment: PlayListFragment, val arity: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        val result = Unit
        val kind = arity
        val host = fragment
        when (kind) {
            0 -> {
                val holder = p1 as BaseViewHolder
                val position = (p2 as Number).toInt()

                // The id must be numeric for toLong, and it yields the same key the row binder
                // reads.
                val ixdaTra = MMKV.r("video_play_config").e("mv_video_data_${(holder.getModel() as String).toLong()}") as ShortPlay?

                if (ixdaTra != null) {
                    // Navigation happens only when a ShortPlay is stored for the id; otherwise the
                    // click is ignored.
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
                val itemHistoryPlayList = R.layout.item_history_play_list
                // String is not an interface, so the typePool branch with 5 is the one taken.
                if (Modifier.isInterface(String::class.java.modifiers)) {
                    AdapterRegistry.register(itemHistoryPlayList, 4, itemAdapter.interfacePool, typeOf<String>())
                } else {
                    AdapterRegistry.register(itemHistoryPlayList, 5, itemAdapter.typePool, typeOf<String>())
                }
                itemAdapter.onBind = PlayListRefreshLambda(host, 1)
                itemAdapter.onClick(R.id.item, PlayListSetupLambda(host, 0))
                return result
            }
        }
    }
}

/*
 * Serves as a two-argument callback whose behavior depends on the type it was built with. Any type
 * other than 0 treats the receiver as a BindingAdapter: it maps the title, play and empty model
 * classes to their item layouts, attaches a type-6 SearchResultObserver, and passes a type-0
 * instance of this class together with R.id.itemRecommend. Type 0 treats the receiver as a view
 * holder, reads its ShortPlay and navigates from the activity with that play and a search source.
 */
package app.search.ui

import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.R
import com.zenvovia.now.data.EmptyVideoBean
import com.zenvovia.now.data.VideoTitleBean
import com.zenvovia.now.page.search.SearchActivity
import navigation.NavigationHelper
import java.lang.reflect.Modifier

class SearchListSetup(val activity: SearchActivity, val type: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, index: Any?) {
        when (type) {
            0 -> {
                // The index argument is unused in both branches; only the expected type of the
                // receiver differs.
                val holder = receiver as BindingViewHolder
                val play = holder.p() as ShortPlay
                NavigationHelper.navigate(
                    activity,
                    "SHORT_PLAY_ID" to play,
                    "open_Source" to "search",
                    "YOUTUBE_URL" to ""
                )

            }
            else -> {
                val adapter = receiver as BindingAdapter
                val interfaceTypes = adapter.typePool
                val classTypes = adapter.typePool
                // Interface models go to one registry, concrete classes to the other
                if (Modifier.isInterface(VideoTitleBean::class.java.modifiers)) {
                    interfaceTypes[VideoTitleBean::class.java] = R.layout.item_category_title
                } else {
                    classTypes[VideoTitleBean::class.java] = R.layout.item_category_title
                }
                if (Modifier.isInterface(ShortPlay::class.java.modifiers)) {
                    interfaceTypes[ShortPlay::class.java] = R.layout.item_home_all
                } else {
                    classTypes[ShortPlay::class.java] = R.layout.item_home_all
                }
                if (Modifier.isInterface(EmptyVideoBean::class.java.modifiers)) {
                    interfaceTypes[EmptyVideoBean::class.java] = R.layout.empty_search
                } else {
                    classTypes[EmptyVideoBean::class.java] = R.layout.empty_search
                }
                // Type 6 sends the observer into its else branch, which binds category-title and
                // play rows.
                adapter.l = SearchResultObserver(activity, 6)
                adapter.h(R.id.itemRecommend, SearchListSetup(activity, 0))
            }
        }
    }
}

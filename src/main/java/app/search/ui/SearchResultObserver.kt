/*
 * Acts as a one-argument observer whose type picks the job: rebuilding the search RecyclerView's
 * list from a delivered list (0, 1, 4), rebuilding it from view-model state (2, 3), clearing the
 * search input (5), or binding a single row (any other value, such as the 6 set up by
 * SearchListSetup). Each rebuild creates a fresh list of header, empty-placeholder and ShortPlay
 * entries and hands it to the recycler's binding adapter, whose registered layouts decide how each
 * entry is shown. Row binding fills title rows and play rows, loading covers through Coil and
 * highlighting the view model's current keyword.
 */
package app.search.ui

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.brv.utils.bindingAdapter
import android.content.Context
import android.view.View
import app.util2.DispatchLambda
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.R
import com.zenvovia.now.data.EmptyVideoBean
import com.zenvovia.now.data.VideoTitleBean
import com.zenvovia.now.page.search.SearchActivity
import databinding.ItemCategoryTitleBinding
import databinding.ItemHomeAllBinding
import app.binding.SearchBinding
import highlight.SearchHighlighter

class SearchResultObserver(val activity: SearchActivity, val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(data: Any?) {

        when (type) {
            0, 1, 4 -> {
                updateList(data as List<*>?)
            }
            2, 3 -> {
                bindTitledList(data as String?)
            }
            5 -> {
                (activity.binding as SearchBinding).input.setText("")
            }
            else -> {
                // Any type outside 0 to 5 expects a view holder; any other data fails this cast
                // with ClassCastException.
                val holder = data as BindingViewHolder

                // The view type equals the layout ID registered for the model class, so comparing
                // against layout resources identifies the row kind; view types matching neither
                // layout are left untouched.
                if (holder.itemViewType == R.layout.item_category_title) {
                    val bean = holder.p() as VideoTitleBean
                    val cached = holder.t
                    val binding: ItemCategoryTitleBinding
                    if (cached == null) {
                        // Binds the item view through the binding's static bind method
                        binding = ItemCategoryTitleBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, holder.itemView) as ItemCategoryTitleBinding
                        holder.t = binding
                    } else {
                        binding = cached as ItemCategoryTitleBinding
                    }
                    // showMore alone decides whether the more link appears; the other flag view is
                    // always hidden here.
                    binding.categoryText.text = bean.type
                    binding.tvMore.visibility = if (bean.showMore) View.VISIBLE else View.GONE
                    binding.viewFlagOther.visibility = View.GONE

                } else if (holder.itemViewType == R.layout.item_home_all) {
                    val item = holder.p() as ShortPlay
                    val cached = holder.t
                    val binding: ItemHomeAllBinding
                    if (cached == null) {
                        binding = ItemHomeAllBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, holder.itemView) as ItemHomeAllBinding
                        holder.t = binding
                    } else {
                        binding = cached as ItemHomeAllBinding
                    }
                    val mViewBg = binding.ivVideoImage
                    val mContext: Context = mViewBg.context
                    val mImageLoaderManager: coil.ImageLoader =
                        coil.Coil.imageLoader(mContext)
                    val builder = coil.request.ImageRequest.Builder(mContext)
                    builder.data(item.coverImage)
                    builder.target(mViewBg)
                    builder.transformations(coil.transform.RoundedCornersTransformation(activity.resources.getDimension(R.dimen.x4dp)))
                    // enqueue loads asynchronously into the target view, so the cover may appear
                    // after this binding code has returned.
                    mImageLoaderManager.enqueue(builder.build())
                    // An empty title or description is reset to blank.
                    if (!item.title.isNullOrEmpty()) {
                        // The title is passed with the view model's keyword, which
                        // SearchTextWatcher sets on each non-empty input, and the returned text
                        // becomes the title.
                        SearchHighlighter.highlight(
                            item.title, activity.viewModel.keyword, DispatchLambda.TITLE_HIGHLIGHT
                        ).also {
                            binding.title.text = it
                        }
                    } else {
                        binding.title.text = ""
                    }
                    if (!item.desc.isNullOrEmpty()) {
                        val color = SearchHighlighter.highlight(
                            item.desc, activity.viewModel.keyword, DispatchLambda.DESC_HIGHLIGHT
                        )
                        binding.description.text = color
                    } else {
                        binding.description.text = ""
                    }
                    // The episode label concatenates total as it is, so a total of 12 gives "EP
                    // 12".
                    binding.count.text = "EP " + item.total

                }
            }
        }

    }

    // The observed value itself is not used; the list is rebuilt from the view model.
    fun bindTitledList(title: String?) {
        when (type) {
            2 -> {
                // With no trending data yet nothing changes; otherwise the list becomes the
                // trending header followed by the trending plays.
                if (activity.viewModel.trendingList.value != null) {
                    val newList = mutableListOf<Any?>()
                    newList.add(VideoTitleBean(activity.getString(R.string.trending_search)))
                    newList.addAll(activity.viewModel.trendingList.value!!)
                    val q = (activity.binding as SearchBinding).recycler.bindingAdapter
                    q.i(newList)
                }
            }
            else -> {
                // Type 3 uses likeList in the same way but puts an EmptyVideoBean before the
                // you-may-like header.
                if (activity.viewModel.likeList.value != null) {
                    val newList = mutableListOf<Any?>()
                    newList.add(EmptyVideoBean())
                    newList.add(VideoTitleBean(activity.getString(R.string.you_may_like)))
                    newList.addAll(activity.viewModel.likeList.value!!)
                    val q = (activity.binding as SearchBinding).recycler.bindingAdapter
                    q.i(newList)
                }
            }
        }
    }

    /**
     * Builds the list from the delivered data; types 0 and 1 force-unwrap it, so a null value
     * there throws NullPointerException.
     */
    fun updateList(data: List<*>?) {
        val adapter = (activity.binding as SearchBinding).recycler.bindingAdapter
        when (type) {
            0 -> {
                val resultList = mutableListOf<Any?>()
                val title = activity.getString(R.string.trending_search)
                resultList.add(VideoTitleBean(title))
                resultList.addAll(data!!)
                adapter.i(resultList)
            }
            // Type 1 places an empty placeholder above the you-may-like header and the data.
            1 -> {
                val resultList = mutableListOf<Any?>()
                resultList.add(EmptyVideoBean())
                val title = activity.getString(R.string.you_may_like)
                resultList.add(VideoTitleBean(title))
                resultList.addAll(data!!)
                adapter.i(resultList)
            }
            else -> {
                val resultList = mutableListOf<Any?>()

                // Type 4 with null or empty results shows the empty placeholder followed by
                // likeList items with no header, or only the placeholder when likeList has no
                // value.
                if (data.isNullOrEmpty()){
                    resultList.add(EmptyVideoBean())
                    if (activity.viewModel.likeList.value != null)
                        resultList.addAll(activity.viewModel.likeList.value!!)
                    adapter.i(resultList)
                }else {
                    // Non-empty results get a result header, so five hits yield six entries.
                    val title = activity.getString(R.string.result)
                    resultList.add(VideoTitleBean(title))
                    resultList.addAll(data!!)
                    adapter.i(resultList)

                }
            }
        }

    }
}

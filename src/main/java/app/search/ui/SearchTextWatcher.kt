/*
 * Reacts to text changes by mode: type 0 drives search from an activity's input, while the
 * RetryAction constructor (type 1) calls retry on every text change.
 */
package app.search.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.page.search.SearchActivity
import app.binding.SearchBinding
import retry.RetryAction

class SearchTextWatcher(val target: Any, var type: Int) :
    TextWatcher {
    constructor(action: RetryAction) : this(action, 1)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {
                // Type 0 requires the target to be a SearchActivity; any other object throws
                // ClassCastException.
                val activity = target as SearchActivity
                if (!s.isNullOrEmpty()) {
                    val viewModel = activity.viewModel
                    val search = s.toString()
                    // SearchResultObserver reads this keyword when it binds result rows, so it is
                    // stored before the search starts.
                    viewModel.keyword = search
                    PSSDK.searchDrama(search, true, 1, 20, SearchFeedCallback(viewModel))
                }
                (activity.binding as SearchBinding).ivClear.visibility =
                    if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
                // Empty text hides the clear icon and calls updateState(2) without starting a
                // search.
                if (s.isNullOrEmpty()) {
                    activity.viewModel.updateState(2)
                }
            }
            else -> {
                (target as RetryAction).retry()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

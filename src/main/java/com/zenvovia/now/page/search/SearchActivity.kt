/*
 * Runs the search screen. On setup it logs a page-show event and connects the clear, search,
 * content-tap and list-scroll handlers, each built from this activity and an integer argument. It
 * then loads history and posts a task to the input field. Five LiveData streams from
 * SearchViewModel are observed, each through a CallbackWrapper around a SearchResultObserver with
 * its own index, and a text watcher is attached to the input. Returning from another screen with
 * result code 450001 shows the detail-back ad.
 */
package com.zenvovia.now.page.search

import android.content.Intent
import android.os.Build
import androidx.activity.d_2
import androidx.activity.viewModels
import androidx.recyclerview.widget.HideKeyboardOnDragListener
import com.drake.brv.utils.setup
import ads.AdShowHelper
import app.firebase.Analytics
import com.zenvovia.now.R
import com.zenvovia.now.page.base.BaseActivity
import app.binding.SearchBinding
import event.EventName
import analytics.EventParam as EventParamKey
import app.swipe.debounceClick as setOnClick
import app.main.CallbackWrapper
import app.search.ui.SearchClickListener
import app.search.ui.SearchListSetup
import app.search.ui.SearchResultObserver
import app.search.ui.SearchTextWatcher
import app.search.ui.SearchViewModel
import kotlin.Pair as EventParam

class SearchActivity : BaseActivity<SearchBinding>() {

    /**
     * The viewModels delegate scopes the ViewModel to this activity, so it survives configuration
     * changes.
     */
    val viewModel by viewModels<SearchViewModel>()

    override fun createBinding() = SearchBinding.inflate(layoutInflater)

    override fun initView() {
        Analytics.track(
            EventName.SEARCH_PAGE_SHOW, EventParam(
                EventParamKey.SHOW, "search_page"
            )
        )
        binding.clear.setOnClickListener(SearchClickListener(this, 0))
        // The search button uses the debounced click helper, imported here as setOnClick. It is
        // given SearchResultObserver, the same class used for the LiveData observers below.
        binding.search.setOnClick(SearchResultObserver(this, 5))
        binding.recycler.setup(SearchListSetup(this, 1))
        binding.content.setOnClickListener(SearchClickListener(this, 1))
        binding.recycler.addOnScrollListener(HideKeyboardOnDragListener(this, 2))
    }

    override fun initData() {
        viewModel.loadHistory(2)
        // Posted to the input view's queue, so it runs after initData returns rather than during
        // it.
        binding.input.post(d_2(this, 28))
    }

    override fun initListener() {
        viewModel.error.observe(this, CallbackWrapper(4, SearchResultObserver(this, 0)))

        viewModel.history.observe(this, CallbackWrapper(4, SearchResultObserver(this, 1)))

        viewModel.suggestions.observe(this, CallbackWrapper(4, SearchResultObserver(this, 2)))

        viewModel.results.observe(this, CallbackWrapper(4, SearchResultObserver(this, 3)))

        viewModel.closeState.observe(this, CallbackWrapper(4, SearchResultObserver(this, 4)))

        binding.input.addTextChangedListener(SearchTextWatcher(this, 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact result code shows the ad; any other code, including a cancelled result,
        // does nothing extra.
        if (resultCode == 450001) {
            AdShowHelper.showDetailBackAd(this)
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // super runs first so the activity is already finishing when the close animation is
        // overridden.
        super.onBackPressed()
        // From API 34, overrideActivityTransition with OVERRIDE_TRANSITION_CLOSE applies; older
        // versions use the deprecated call, which is why the warning is suppressed.
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                R.anim.page_fade_in,
                R.anim.page_fade_out
            )
        } else {
            overridePendingTransition(
                R.anim.page_fade_in,
                R.anim.page_fade_out
            )
        }
    }
}

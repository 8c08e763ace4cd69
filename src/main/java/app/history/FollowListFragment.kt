/*
 * Hosts the follow list on a RecyclerRefreshBinding layout. setupRecycler hands the recycler's
 * divider to FollowListRefreshLambda(this, 1) and its row setup to FollowListSetupLambda(this, 1).
 * configureRefresh sets the page's b1 to FollowListRefreshLambda(this, 0), which reads
 * follow_url_list into the adapter. Each of these casts binding with !!, so each throws if binding
 * is still null.
 */
package app.history

import android.view.View
import app.startup2.AppInitializer
import x5.BindingFragment
import androidx.viewbinding.ViewBinding
import com.zenvovia.now.R
import app.binding.RecyclerRefreshBinding
import recycler.AdapterUtils

class FollowListFragment :
    BindingFragment(R.layout.fragment_recycler_status) {

    companion object {
        /**
         * AppInitializer(13, 0) keeps 13 as its kind, because 13 is in that constructor's accepted
         * set.
         */
        @JvmField
        val factory: AppInitializer = AppInitializer(13, 0)
    }

    override fun createBinding(view: View): ViewBinding {
        return RecyclerRefreshBinding.bind(view)
    }

    override fun setupRecycler() {
        val recyclerView = (binding!! as RecyclerRefreshBinding).recycler
        AdapterUtils.linear(recyclerView, 1, 14)
        AdapterUtils.divider(recyclerView, FollowListRefreshLambda(this, 1))
        AdapterUtils.setup(recyclerView, FollowListSetupLambda(this, 1))
    }

    override fun configureRefresh() {
        val page = (binding!! as RecyclerRefreshBinding).page
        page.b1 = FollowListRefreshLambda(this, 0)
        // delay is 0 when H0 is set and 400 otherwise; dragRate is the mean of r0 and t0, so 1.0
        // and 2.0 give 1.5.
        val delay = if (page.H0) 0 else 400
        val dragRate = (page.r0 + page.t0) / 2.0f
        page.n(delay, page.h, dragRate)
        val refreshPage = (binding!! as RecyclerRefreshBinding).page
        refreshPage.Z0 = false
        refreshPage.a0 = true
        refreshPage.E = false
    }

    override fun onShowHook() {
    }

    override fun onHideHook() {
    }
}

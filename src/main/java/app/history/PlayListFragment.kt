/*
 * Hosts the play history list on a RecyclerRefreshBinding layout. Its divider is styled by
 * PlayListRefreshLambda(this, 0) and its rows are set up by PlayListSetupLambda(this, 1).
 * configureRefresh only sets flags. On every onResume, the page's b1 is reassigned to the loader
 * PlayListRefreshLambda(this, 2) and n is called with a delay of 0.
 */
package app.history

import android.view.View
import app.startup2.AppInitializer
import x5.BindingFragment
import androidx.viewbinding.ViewBinding
import com.zenvovia.now.R
import app.binding.RecyclerRefreshBinding
import recycler.AdapterUtils

class PlayListFragment :
    BindingFragment(R.layout.fragment_recycler_status) {

    companion object {
        /**
         * AppInitializer(13, 0) keeps kind 13.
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
        AdapterUtils.divider(recyclerView, PlayListRefreshLambda(this, 0))
        AdapterUtils.setup(recyclerView, PlayListSetupLambda(this, 1))
    }

    override fun configureRefresh() {
        val page = (binding!! as RecyclerRefreshBinding).page
        page.Z0 = false
        page.a0 = true
        page.E = false
    }

    override fun onShowHook() {
    }

    override fun onHideHook() {
    }

    override fun onResume() {
        // super.onResume runs first; binding is then cast with !!, so it must already exist by
        // resume.
        super.onResume()
        val page = (binding!! as RecyclerRefreshBinding).page
        page.b1 = PlayListRefreshLambda(this, 2)
        // dragRate is the mean of r0 and t0, for example 1.5 from 1.0 and 2.0.
        val dragRate = (page.r0 + page.t0) / 2.0f
        page.n(0, page.h, dragRate)
    }
}

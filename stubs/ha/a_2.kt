// Stand-in for BRV's RecyclerView helpers (com.drake.brv.utils, not served by the registry) under the
// minified name the callers use: m(rv) is the list's BindingAdapter.
package ha

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter

object a_2 {
    @JvmStatic
    fun m(rv: RecyclerView) = rv.bindingAdapter
}

package recycler

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import intents.IntentExtras

/** The list helpers called in their static form (BRV's linear, divider, setup, bindingAdapter). */
object AdapterUtils {
    /** A linear layout; bit 1 of [defaults] means the default (vertical) orientation. */
    @JvmStatic
    fun linear(rv: RecyclerView, orientation: Int, defaults: Int): RecyclerView =
        rv.linear(if (defaults and 1 != 0) RecyclerView.VERTICAL else orientation)

    @JvmStatic
    fun divider(rv: RecyclerView, block: (DefaultDecoration) -> Any?): RecyclerView = rv.divider { block(this) }

    @JvmStatic
    fun setup(rv: RecyclerView, block: (BindingAdapter, RecyclerView) -> Any?): BindingAdapter = rv.setup { block(this, it) }

    @JvmStatic
    fun bindingAdapter(rv: RecyclerView): BindingAdapter = rv.bindingAdapter

    @JvmStatic
    fun putExtras(intent: Intent, vararg params: Pair<String, Any?>): Intent = IntentExtras.putExtras(intent, *params)
}

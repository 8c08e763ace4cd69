/*
 * Sets up and handles the resolution list. Action 1 registers item_resolution,
 * ResolutionBindAction as the binder and a click handler on tvResolution. Action 0 is that
 * handler.
 */
package app.popup

import com.drake.brv.BindingAdapter
import com.zenvovia.now.R
import com.zenvovia.now.page.pop.ResolutionSettingPop
import com.ss.ttvideoengine.Resolution

class ResolutionSetupAction(val pop: ResolutionSettingPop, val action: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (action) {
            0 -> { // click
                val holder = p1 as BindingAdapter.BindingViewHolder
                val item = holder.getModel<Resolution>()
                // The callback runs before dismiss, so the choice is delivered while the pop is
                // still showing.
                pop.onResolutionSelected.invoke(item)
                pop.dismiss()
            }
            else -> { // setup
                val list = p1 as BindingAdapter
                with(list) {
                    addType<Resolution>(R.layout.item_resolution)
                    onBind(ResolutionBindAction(pop))

                    R.id.tvResolution.onClick(ResolutionSetupAction(pop, 0))
                }
            }
        }
    }
}

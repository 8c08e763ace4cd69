/*
 * Binds one resolution row of ResolutionSettingPop. It shows the resolution's video label and
 * marks the row selected when its name equals the current playback resolution.
 */
package app.popup

import com.drake.brv.BindingAdapter
import com.zenvovia.now.databinding.ItemResolutionBinding
import com.zenvovia.now.page.pop.ResolutionSettingPop
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoRef

class ResolutionBindAction(val pop: ResolutionSettingPop) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val entry = p1 as BindingAdapter.BindingViewHolder
        val item = entry.getModel<Resolution>()
        val binding = entry.getBinding<ItemResolutionBinding>()
        val text = item.toString(VideoRef.TYPE_VIDEO)
        binding.text.text = text

        // The match is by name, not identity, so a different Resolution object with the same name
        // still shows as selected.
        val selected = pop.videoPlayInfo.currentResolution.name == item.name
        binding.text.isSelected = selected
    }
}

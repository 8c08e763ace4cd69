package app.home

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.now.R

/** Holder of one banner page (layout_banner_item): [binding].ivImageContent shows the cover. */
class BannerItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Binding(val root: View) {
        val ivImageContent: AppCompatImageView = root.findViewById(R.id.iv_image_content)
    }

    val binding = Binding(view)
}

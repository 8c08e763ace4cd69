/*
 * Shows drama cover images in a banner carousel. onCreateHolder inflates one banner item layout
 * for each page, and onBindView loads the ShortPlay's coverImage into that holder's image view
 * asynchronously through the context's Coil image loader, showing a placeholder until the image
 * arrives.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.youth.banner.adapter.BannerAdapter
import java.util.ArrayList

class BannerImageAdapter2(data: ArrayList<ShortPlay>?) : BannerAdapter<ShortPlay?, BannerItemHolder>(data) {

    override fun onBindView(holder: BannerItemHolder?, data: ShortPlay?, position: Int, size: Int) {
        // A null holder or drama skips binding.
        holder ?: return
        data ?: return
        val imageView = holder.binding.ivImageContent
        val posterUrl = data.coverImage
        imageView.context.imageLoader.enqueue(ImageRequest.Builder(imageView.context).apply {
            data(posterUrl)
            target(imageView)
            placeholder(R.drawable.icon_place_hold)
            // The corner radius is the x8dp dimension in pixels, resolved through the
            // application's resources.
            transformations(RoundedCornersTransformation(DramaNowApp.instance.resources.getDimension(R.dimen.x8dp)))
        }.build())
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerItemHolder {
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.layout_banner_item, parent, false)
        return BannerItemHolder(view)
    }
}

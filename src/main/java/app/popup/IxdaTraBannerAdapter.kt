/*
 * Feeds a list of IxdaTraInfo entries to a banner carousel and loads each entry's cover image into
 * the holder's image view with Coil.
 */
package app.popup

import coil.load
import coil.transform.RoundedCornersTransformation
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.IxdaTraInfo
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class IxdaTraBannerAdapter(dataList: ArrayList<IxdaTraInfo>) :
    BannerImageAdapter<IxdaTraInfo>(dataList) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: IxdaTraInfo,
        position: Int,
        size: Int
    ) {
        // The corner radius is the x4dp dimension read through the app-wide resources, so
        // getDimension returns it already converted to pixels for the current density.
        holder.imageView.load(data.coverImage) {
            transformations(
                RoundedCornersTransformation(
                    DramaNowApp.instance.resources.getDimension(R.dimen.x4dp)
                )
            )
        }
    }
}

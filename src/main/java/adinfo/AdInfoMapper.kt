package adinfo

import com.applovin.mediation.MaxAd
import db.AdInfo

/** Takes the impression data out of a MAX ad. */
object AdInfoMapper {
    @JvmStatic
    fun toAdInfo(ad: MaxAd): AdInfo =
        AdInfo(ad.adUnitId, ad.networkName, ad.networkPlacement, ad.placement, ad.revenue)
}

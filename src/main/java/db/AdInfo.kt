package db

/** Impression data of a shown or loaded ad, taken from the network's ad. */
data class AdInfo(
    val placementId: String,
    val networkFirmId: String?,
    val networkPlacementId: String?,
    val placement: String?,
    val revenue: Double,
)

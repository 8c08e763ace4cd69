package db

/** A placement's pool settings: its ad format, its units and how many ready ads it keeps. */
class AdPlacement(
    val placement: String,
    val adFormat: AdFormat,
    val adUnits: List<AdUnit>,
    val cacheSize: Int = 1,
    val reuseCachedAd: Boolean = false,
) {
    override fun toString() = placement
}

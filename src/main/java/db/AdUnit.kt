package db

/**
 * One ad unit of a placement: its id at the network (sdkType, reported as channel) and its priority
 * (a lower value loads and shows first).
 */
class AdUnit(var placement: String, val priority: Int, val unitId: String, val sdkType: SdkType = SdkType.MAX) {
    var format: AdFormat? = null
    var layoutType: Int = 0
    var uiStyle: String = ""

    val adUnitId: String get() = unitId
    val channel: SdkType get() = sdkType
    /** What the ad reports name the unit by. */
    val info: String get() = unitId

    override fun toString() = "AdUnit($placement, $unitId, priority=$priority, ${sdkType.name})"
}

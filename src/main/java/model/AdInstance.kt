package model

import db.AdUnit

/** An ad of one unit as the placement pools hold it. */
interface AdInstance {
    val adUnit: AdUnit
    var placement: String
    val isReady: Boolean
    val isShowing: Boolean
    val revenue: Double
    /** The unit's priority: a lower value is preferred. */
    val priority: Int
}

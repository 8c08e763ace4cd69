package sorting

import db.AdUnit

/** The order in which a placement's units are requested: the lower priority value first. */
object ComparatorFactory {
    fun getAdUnitComparator(): Comparator<AdUnit> = compareBy { it.priority }
}

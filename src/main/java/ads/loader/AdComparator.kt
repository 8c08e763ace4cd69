package ads.loader

import model.AdInstance

/** Pool order: the higher revenue first, then the lower priority value. */
class AdComparator : Comparator<AdInstance> {
    override fun compare(a: AdInstance, b: AdInstance): Int =
        compareValuesBy(b, a) { it.revenue }.takeIf { it != 0 } ?: a.priority.compareTo(b.priority)
}

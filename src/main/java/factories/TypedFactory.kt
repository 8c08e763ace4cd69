package factories

/** A factory value tagged with the type it was made for. */
class TypedFactory(@JvmField val type: Int)

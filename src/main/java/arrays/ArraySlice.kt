package arrays

/** A backing array with the offset and limit of the part in use (a buffer's array view). */
class ArraySlice(@JvmField val array: Any, @JvmField val offset: Int, @JvmField val limit: Int)

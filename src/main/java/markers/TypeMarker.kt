package markers

/** A marker value that selects a constructor overload. */
class TypeMarker

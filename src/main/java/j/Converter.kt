package j

/** A model converter made by ViewUtilsBase: the owner it serves and its kind. */
class Converter(val owner: Any, val kind: Int)

package t3

/** The object ViewUtilsBase's pool factory creates; it holds nothing. */
class PooledItem

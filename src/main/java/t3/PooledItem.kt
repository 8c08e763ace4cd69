package t3

/** The object ViewUtilsBase's pool factory creates (minified t3.PooledItem); it holds nothing. */
class PooledItem

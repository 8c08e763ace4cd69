package f8

/** The minified build's list builder (f8.l_2.I, Kotlin's listOf): the spans given, in order, as one list. */
object l_2 {
    @JvmStatic
    fun I(vararg items: Any): List<Any> = items.toList()
}

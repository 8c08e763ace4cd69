/*
 * A two-argument function that always returns value; index must be a Number, or the cast throws.
 */
package ads

class ConstantIntFunction(
    private val value: Int,
    private val mode: Int
) : (Any, Any) -> Any {

    override fun invoke(p1: Any, index: Any): Any {
        val num = index as Number
        return getValue(p1)
    }

    private fun getValue(receiver: Any): Int {
        return value
    }
}

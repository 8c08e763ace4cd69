package a0

/** A Kotlin runtime null check: rejectValue throws for a null value. */
object RuntimeHelpers {
    @JvmStatic
    fun rejectValue(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}

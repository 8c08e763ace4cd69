package a0

/** A Kotlin runtime null check of the minified build (a0.RuntimeHelpers): rejectValue throws for a null value. */
object RuntimeHelpers {
    @JvmStatic
    fun rejectValue(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}

package handlers

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property delegate over an activity's intent extra: the first read asks [read] (given the activity
 * and the property) and keeps the answer; a write replaces it.
 */
class SceneIdHolder<T>(private val read: (Any?, Any?) -> Any?) : ReadWriteProperty<Activity, T> {
    private var value: Any? = this

    /** Reads the extra [key] (or the property's name), or [default] when the intent lacks it. */
    @Suppress("DEPRECATION")
    constructor(key: String?, default: T) : this({ activity, property ->
        (activity as Activity).intent?.extras?.get(key ?: (property as KProperty<*>).name) ?: default
    })

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        if (value === this) value = read(thisRef, property)
        return value as T
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        this.value = value
    }
}

/** Reads the extra named after the property (or [key]), or [value] when absent. */
fun <T> intent(key: String? = null, value: T) = SceneIdHolder(key, value)

/*
 * Implements several unrelated callbacks at once: a pool factory, a keyframe source fixed at 0 to
 * 1 progress, an analytics hook that flushes the SDK, an exception handler that ignores errors,
 * and a loader registrar steered by the private kind. The companion adds a reflective visibility
 * setter whose field lookup is cached once for all instances, and a helper that rebuilds a
 * SavedStateHandle from bundles.
 */
package app.util3

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.lifecycle.SavedStateHandle
import cn.dataeye.android.DataEyeAnalyticsSDK
import com.bumptech.glide.util.pool.FactoryPools
import j.Converter
import java.io.InputStream
import java.lang.reflect.Field
import k4.KeyframesSource
import com.airbnb.lottie.value.Keyframe
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import t3.PooledItem
import t9.TextUtils2
import app.thread.ExceptionHandler
import settings.BasicLoader
import settings.ComponentContainer
import settings.ComponentRegistrar2
import settings.ConverterLoader
import settings.DelegatingLoader
import settings.Loader

open class ViewUtilsBase: cn.dataeye.android.a_2, FactoryPools.Factory<Any>, KeyframesSource, ExceptionHandler, ComponentRegistrar2{
    /**
     * Fixed by the constructor used: the (kind, reserved) form stores its argument, the owner form
     * 16, the TextUtils2 form 7 and the no-argument form 22, so only the first can reach the 26 or
     * 27 branch of createLoader.
     */
    private var kind = 0

    constructor(kind: Int, reserved: Int) {
        this.kind = kind
    }

    constructor(owner: Any?) {
        kind = 16
    }

    constructor(textUtils: TextUtils2) {
        kind = 7
    }

    constructor(): this(22, 0) {

    }

    override fun create(): Any = PooledItem()

    override fun getStartProgress() = 0f

    override fun getEndProgress() = 1f

    override fun isEmpty() = true

    override fun e(sdk: DataEyeAnalyticsSDK) {
        sdk.flush()
    }

    override fun getCurrentKeyframe(): Keyframe<*> = throw IllegalStateException("not implemented")

    override fun isCachedValueEnabled(progress: Float): Boolean = throw IllegalStateException("not implemented")

    override fun isValueChanged(progress: Float) = false

    override fun handleException(e: Throwable) {
    }

    override fun createLoader(container: ComponentContainer): Loader = when (kind) {
        26->ConverterLoader(Converter(this, 13), 0)
        27->BasicLoader(0)
        else->DelegatingLoader(container.build(Uri::class.java, InputStream::class.java), 0)
    }

    @Suppress("DEPRECATION")
    open fun setViewVisibility(visibility: Int, view: View) {
        // The lookup of View's mViewFlags runs once per process; if the field is missing it is
        // logged and never retried, and every later call does nothing.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }

        viewFlagsField?.also {
            try {
                val viewFlags = it.getInt(view)
                // -0xd equals ~0xC, so bits 0x4 and 0x8 are cleared before visibility is ORed in;
                // passing 8 leaves the flags as View.GONE would, 0 as View.VISIBLE.
                val newViewFlags = (viewFlags and -0xd) or visibility
                it.setInt(view, newViewFlags)
            } catch (e: IllegalAccessException) {
            }
        }
    }

    companion object {
        private var viewFlagsFetched: Boolean = false
        private var viewFlagsField: Field? = null
        var instance: ViewUtilsBase? = null

        fun restoreStateHandle(
            restoredState: android.os.Bundle?,
            initialState: android.os.Bundle?
        ): SavedStateHandle {
            // Restored state takes priority; with neither bundle the handle starts empty, and with
            // only initialState each key is copied as is.
            if (restoredState == null) {
                return if (initialState == null) {
                    SavedStateHandle()
                } else {
                    val map = HashMap<String, Any?>().apply {
                        initialState.keySet().forEach { key ->
                            put(key, initialState[key])
                        }
                    }

                    SavedStateHandle(map)
                }
            } else {
                val keys = restoredState.getParcelableArrayList<Parcelable>("keys")
                val values = restoredState.getParcelableArrayList<Parcelable>("values")

                // A restored bundle must carry "keys" and "values" lists of equal length, else
                // IllegalStateException; keys are then paired with values by position in an
                // insertion-ordered map.
                check(keys != null && values != null && keys.size == values.size) {
                    "Invalid bundle passed as restored state"
                }

                val savedStateMap = LinkedHashMap<String, Any?>()

                for (i in keys.indices) {
                    val value = values[i]
                    savedStateMap.put(keys[i] as String, value)
                }

                return SavedStateHandle(savedStateMap)
            }
        }

        fun createSavedStateFactory(owner: SavedStateRegistryOwner): SavedStateRegistryController = SavedStateRegistryController.create(owner)
    }
}

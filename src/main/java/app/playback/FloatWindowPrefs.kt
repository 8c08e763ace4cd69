/*
 * Gathers float-window helpers: a scenes flag under one key of the MMKV store from
 * getCommonConfig, a resource id lookup in the platform activity animation style, and thin
 * wrappers that build and resolve a ViewModelLazy. Subclasses supply onDrag.
 */
package app.playback

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import com.tencent.mmkv.MMKV
import common.VariantHandler
import functions.ZeroArgAction
import gesture.DragCallback
import kotlin.reflect.KClass

abstract class FloatWindowPrefs {
    constructor()

    constructor(variant: Int)

    companion object {
        val handler = VariantHandler(1)

        fun isFloatWindowScenesEnabled(): Boolean {
            // This check and clearFloatWindowScenes use the same key and both pass false, so
            // renaming the key means changing both.
            return getCommonConfig().b("mv_float_window_scenes", false)
        }

        fun getCommonConfig(): MMKV {
            return MMKV.r("mv_common_config")
        }

        fun clearFloatWindowScenes() {
            getCommonConfig().n("mv_float_window_scenes", false)
        }

        fun resolveThemeResourceId(key: Int, context: Context): Int {
            // Reads one attribute from the platform Animation_Activity style; the result is -1
            // when that style does not define the attribute, and the TypedArray is recycled before
            // returning.
            val ta = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(key))
            val resId = ta.getResourceId(0, -1)
            ta.recycle()
            return resId
        }

        fun <VM : ViewModel> createViewModelLazy(
            fragment: Fragment, viewModelClass: KClass<VM>,
            storeProducer: ZeroArgAction,
            extrasProducer: ZeroArgAction,
            rawProducer: ZeroArgAction,
        ): ViewModelLazy<VM> {
            // The producers are cast to function types and passed in ViewModelLazy's order of
            // class, store, factory, extras, so rawProducer supplies the factory; nothing is
            // created until the lazy value is read.
            return ViewModelLazy(viewModelClass, storeProducer as () -> ViewModelStore, rawProducer as () -> ViewModelProvider.Factory, extrasProducer as () -> CreationExtras)
        }

        fun resolveViewModel(storeLazy: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner {
            // Reading value runs the initializer on first access and returns the cached owner
            // afterwards.
            return storeLazy.value
        }
    }

    abstract fun onDrag(x: Float, y: Float, callback: DragCallback)
}

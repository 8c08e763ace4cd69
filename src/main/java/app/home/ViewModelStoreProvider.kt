/*
 * Supplies the ViewModelStore of the owner that FloatWindowPrefs.resolveViewModel returns from the
 * given Lazy, returned through invoke as Any.
 */
package app.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.playback.FloatWindowPrefs

internal class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val mode: Int
) : Function0<Any> {
    /**
     * All four branches read the same store, so mode does not affect which store is returned.
     */
    fun resolveViewModelStore(): ViewModelStore {
        return when (mode) {
            0 -> FloatWindowPrefs.resolveViewModel(owner).viewModelStore
            1 -> FloatWindowPrefs.resolveViewModel(owner).viewModelStore
            2 -> FloatWindowPrefs.resolveViewModel(owner).viewModelStore
            else -> FloatWindowPrefs.resolveViewModel(owner).viewModelStore
        }
    }

    /**
     * Each branch returns resolveViewModelStore() unchanged, so every mode gives the same store.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val store = resolveViewModelStore()
                store
            }
            1 -> {
                val store = resolveViewModelStore()
                store
            }
            2 -> {
                val store = resolveViewModelStore()
                store
            }
            else -> resolveViewModelStore()
        }
    }
}

/*
 * Supplies CreationExtras for a ViewModel owner, returned through invoke as Any.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.playback.FloatWindowPrefs

internal class ViewModelCreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val mode: Int
) : Function0<Any> {
    /**
     * The owner comes from FloatWindowPrefs.resolveViewModel. If it does not implement
     * HasDefaultViewModelProviderFactory, CreationExtras.Empty is returned instead. Every mode
     * branch evaluates the same expression, so mode does not change the result.
     */
    fun resolveCreationExtras(): CreationExtras {
        return when (mode) {
            0 -> {
                (FloatWindowPrefs.resolveViewModel(owner) as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            1 -> {
                (FloatWindowPrefs.resolveViewModel(owner) as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            2 -> {
                (FloatWindowPrefs.resolveViewModel(owner) as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            else -> (FloatWindowPrefs.resolveViewModel(owner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }

    /**
     * Each branch delegates to resolveCreationExtras, so the result does not depend on mode.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                resolveCreationExtras()
            }
            1 -> {
                resolveCreationExtras()
            }
            2 -> {
                resolveCreationExtras()
            }
            else -> resolveCreationExtras()
        }
    }
}

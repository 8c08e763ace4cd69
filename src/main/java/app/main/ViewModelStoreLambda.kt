/*
 * Supplies either the activity's ViewModelStore or its default ViewModelProvider.Factory, chosen
 * by variant, and reads the value fresh from the activity on each call.
 */
package app.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda(private val activity: ComponentActivity, private val variant: Int) : Function0<Any?> {
    private fun getStore(): ViewModelStore = with(activity) { viewModelStore }
    private fun getFactory(): ViewModelProvider.Factory = with(activity) { defaultViewModelProviderFactory }
    /**
     * Even variants 0 to 8 return the factory. Odd variants and all other values, including
     * negatives and anything above 9, return the store.
     */
    override fun invoke(): Any? = when (variant) {
        0 -> getFactory()
        1 -> getStore()
        2 -> getFactory()
        3 -> getStore()
        4 -> getFactory()
        5 -> getStore()
        6 -> getFactory()
        7 -> getStore()
        8 -> getFactory()
        else -> getStore()
    }
}

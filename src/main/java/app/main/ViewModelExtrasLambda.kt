/*
 * Returns the given activity's default ViewModel creation extras each time it is invoked, whatever
 * the variant.
 */
package app.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasLambda(private val activity: ComponentActivity, private val variant: Int) : Function0<Any?> {
    private fun getCreationExtras(): CreationExtras = with(activity) { defaultViewModelCreationExtras }
    override fun invoke(): Any? = getCreationExtras()
}

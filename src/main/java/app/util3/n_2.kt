package app.util3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** kotlinx.serialization's builtins under the minified name the copy uses (app.util3.n_2): w gives the nullable form of a serializer. */
object n_2 {
    @JvmStatic
    fun w(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}

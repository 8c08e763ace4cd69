package intents

import android.content.Intent
import androidx.core.os.bundleOf

/** Puts each (key, value) pair into the intent's extras. */
object IntentExtras {
    @JvmStatic
    fun putExtras(intent: Intent, vararg params: Pair<String, Any?>): Intent = intent.putExtras(bundleOf(*params))
}

fun Intent.extras(vararg params: Pair<String, Any?>): Intent = IntentExtras.putExtras(this, *params)

package app.callback

import android.content.Context

/** The application context CoroutineSupport.getInstance builds its shared instance from. */
class ContextCallback(val context: Context, val kind: Int)

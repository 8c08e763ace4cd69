package ld

import android.os.Handler

/** The app's own holder of the handler that delayed tasks are posted to ([c]). */
class DelayHandlerHolder(@JvmField val c: Handler)

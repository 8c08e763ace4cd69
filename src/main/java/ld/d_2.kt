package ld

import android.os.Handler

/** The app's own holder under a minified name: the handler delayed tasks are posted to ([c]). */
class d_2(@JvmField val c: Handler)

// Stand-in for a Vungle SDK internal presenter class.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.vungle.ads.internal.presenter

import android.content.DialogInterface

class x_2 { companion object { fun b(target: x_2?, dialog: DialogInterface?) {} } }

// Stand-in for the Maticoo (zMaticoo) SDK's GpUtil.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.maticoo.sdk.ad.utils

import android.content.Context

object GpUtil { fun b(context: Context?, value: String?) {} }

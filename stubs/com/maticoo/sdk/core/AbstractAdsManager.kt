// Stand-in for the Maticoo (zMaticoo) SDK's AbstractAdsManager.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.maticoo.sdk.core

import android.view.View

abstract class AbstractAdsManager { companion object { fun a(manager: AbstractAdsManager?, view: View?) {} } }

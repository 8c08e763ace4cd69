// Stand-in for a Unity Ads SDK internal show-operation state.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.unity3d.services.ads.operation.show

import com.unity3d.ads.UnityAds

class ShowOperationState {
    companion object { fun a(state: ShowOperationState?, completion: UnityAds.UnityAdsShowCompletionState?) {} }
}

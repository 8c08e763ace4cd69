// Stand-in for a Unity Ads SDK internal bidding manager.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.unity3d.services.ads.gmascar.managers

import com.unity3d.services.ads.gmascar.models.BiddingSignals

class BiddingBaseManager {
    companion object {
        fun b(manager: BiddingBaseManager?, value: String?) {}
        fun c(manager: BiddingBaseManager?, signals: BiddingSignals?) {}
    }
}

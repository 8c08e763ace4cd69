// Stand-in for the ironSource (LevelPlay) SDK's LevelPlayNativeAd.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.logger.IronSourceError

class LevelPlayNativeAd { companion object { fun b(ad: LevelPlayNativeAd?, error: IronSourceError?) {} } }

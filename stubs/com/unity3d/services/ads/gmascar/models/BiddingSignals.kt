// Stand-in for a Unity Ads SDK internal bidding-signals model.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.unity3d.services.ads.gmascar.models

class BiddingSignals

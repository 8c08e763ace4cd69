// Stand-in for the Unity Ads SDK's UnityAds (only its show-completion state type is named).
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.unity3d.ads

class UnityAds { enum class UnityAdsShowCompletionState }

package ads

/** The ad format named in the ad reports. */
enum class AdType { Interstitial, Native, RewardedVideo, Splash }

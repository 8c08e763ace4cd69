package db

/** The kind of ad a placement serves; it picks the wrapper class AdLoader creates. */
enum class AdFormat { APP_OPEN, INTERSTITIAL, REWARDED, NATIVE }

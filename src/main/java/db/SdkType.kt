package db

/** The ad network of a unit; anything but ADMOB and TOPON loads through MAX. */
enum class SdkType { MAX, ADMOB, TOPON }

package common

/** The "handler" each prefs companion keeps (FloatWindowPrefs 1, VideoPlayConfig 2, DurationUtils 3): it names its variant. */
class VariantHandler(val variant: Int)

package api

/** Options of one interstitial show; the MAX wrapper takes none. */
class ShowExtras

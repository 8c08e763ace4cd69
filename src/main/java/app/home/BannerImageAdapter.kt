package app.home

/** The home list's name for the banner's cover adapter. */
typealias BannerImageAdapter = BannerImageAdapter2

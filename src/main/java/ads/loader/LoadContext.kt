package ads.loader

/** What the links of one waterfall share: the placement's loader and the scene that asked. */
class LoadContext(val loader: AdLoader, val scenesId: String)

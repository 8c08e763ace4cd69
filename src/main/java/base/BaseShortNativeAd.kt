package base

import android.view.ViewGroup
import api.AdDisplayCallback
import db.AdUnit
import java.util.HashMap

/** A native ad wrapper that renders into a container. */
abstract class BaseShortNativeAd(adUnit: AdUnit) : BaseShortAd(adUnit) {
    abstract fun show(adContainer: ViewGroup, extParams: HashMap<String, *>?, uiStyle: String?, displayCallback: AdDisplayCallback?)

    abstract fun show2(adContainer: ViewGroup, extParams: HashMap<String, *>?, displayCallback: AdDisplayCallback?)
}

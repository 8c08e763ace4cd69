/*
 * Adds a show entry point that takes the activity, extra params and a display callback, plus an
 * overridable hasClickAd flag. Loading stays with BaseShortAd.load.
 */
package base

import android.app.Activity
import api.ShowExtras
import db.AdUnit
import db.FullscreenDisplayCallback
import java.util.HashMap

/** A full-screen interstitial wrapper. */
abstract class BaseShortInterstitialAd(adUnit: AdUnit) : BaseShortAd(adUnit) {
    open var hasClickAd: Boolean = false

    abstract fun show(
        activity: Activity, extParams: HashMap<String, *>?,
        showExtras: ShowExtras?, cytaRoInteracter: FullscreenDisplayCallback?,
    )
}

package adtypes

import android.app.Activity
import base.BaseShortAd
import db.AdUnit
import db.FullscreenDisplayCallback
import listeners.AdCallback

/** A rewarded video wrapper; adCallback hears when the rewarded view completes. */
abstract class BaseShortRewardedAd(adUnit: AdUnit) : BaseShortAd(adUnit) {
    abstract fun show(activity: Activity, direct: Boolean, callback: FullscreenDisplayCallback?, adCallback: AdCallback?)
}

/*
 * Shows the network-error layout, whose only wired control is the try-again button; its listener
 * is built from this popup and the code 9 when the view is created.
 */
package com.zenvovia.now.page.pop

import android.content.Context
import android.view.View
import com.applovin.mediation.nativeAds.a_2
import com.zenvovia.now.R
import razerdp.basepopup.BasePopupWindow

class NetworkErrorPop : BasePopupWindow {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : super(context) {
        setContentView(R.layout.pop_network_error)
    }

    override fun onViewCreated(contentView: View) {
        findViewById<View>(R.id.btnTryAgain).setOnClickListener(a_2(this, 9))
    }
}

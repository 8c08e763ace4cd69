package com.zenvovia.now.page.pop

import android.view.View
import com.applovin.mediation.nativeAds.a_2
import com.zenvovia.now.R
import razerdp.basepopup.BasePopupWindow

class NetworkErrorPop : BasePopupWindow {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    protected constructor() : super(null)

    override fun onViewCreated(contentView: View) {
        // Only the retry button is wired. Its listener receives this popup with code 9.
        findViewById<View>(R.id.btnTryAgain).setOnClickListener(a_2(this, 9))
    }
}

package com.applovin.impl.adview

import android.view.MotionEvent
import android.view.View

/** Touch handler of the feed's native-ad page: kind 1 consumes every touch, so its seek bar cannot be dragged. */
class AdPageTouchListener(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = kind == 1
}

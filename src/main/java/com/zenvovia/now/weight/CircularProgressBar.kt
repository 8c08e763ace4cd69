package com.zenvovia.now.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The round progress view (cpb_* attributes); refresh, posted by app.player.DispatchRunnable branch 4, redraws it. */
class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    companion object {
        fun refresh(bar: CircularProgressBar) = bar.invalidate()
    }
}

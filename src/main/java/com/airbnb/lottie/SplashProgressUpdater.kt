package com.airbnb.lottie

import android.animation.ValueAnimator
import android.app.Activity
import android.widget.ProgressBar
import com.zenvovia.now.R

/** Moves the splash progress bar with the animator (kind 2: hot-open page, 3: cold-start splash). */
class SplashProgressUpdater(val activity: Activity, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.findViewById<ProgressBar>(R.id.splash_pb)?.progress = animation.animatedValue as Int
    }
}

package anim

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/** Entry animation of a float window: kind 2 slides it down from the top, others fade it in. */
class FloatWindowAnimation(val kind: Int) {
    fun create(): Animation {
        val animation = if (kind == 2) {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f
            )
        } else {
            AlphaAnimation(0f, 1f)
        }
        animation.duration = 300
        return animation
    }
}

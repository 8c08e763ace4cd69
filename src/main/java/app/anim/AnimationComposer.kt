package app.anim

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

/** Popup show animations that can be combined. DEFAULT: fade in while growing from 80% at the centre. */
enum class AnimationPreset(val build: () -> Animation) {
    DEFAULT({
        AnimationSet(true).apply {
            addAnimation(AlphaAnimation(0f, 1f))
            addAnimation(ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        }
    })
}

/** Plays the added presets together over 300 ms. */
class AnimationComposer {
    private val presets = mutableListOf<AnimationPreset>()

    fun add(preset: AnimationPreset) = apply { presets.add(preset) }

    fun create(): Animation = AnimationSet(false).apply {
        presets.forEach { addAnimation(it.build()) }
        duration = 300
    }
}

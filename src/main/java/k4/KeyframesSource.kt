/*
 * Declares what a keyframe animation asks of its keyframe source as progress moves;
 * implementations supply each answer.
 */
package k4

import com.airbnb.lottie.value.Keyframe

/** Lottie's keyframe-animation source (its internal KeyframesWrapper). */
interface KeyframesSource {
    fun isEmpty(): Boolean
    fun isValueChanged(progress: Float): Boolean
    fun getCurrentKeyframe(): Keyframe<*>
    fun getStartProgress(): Float
    fun getEndProgress(): Float
    fun isCachedValueEnabled(progress: Float): Boolean
}

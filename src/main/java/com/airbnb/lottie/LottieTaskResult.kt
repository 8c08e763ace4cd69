package com.airbnb.lottie

/**
 * LottieTask's result delivery (com.airbnb.lottie internal), as d_2 code 9 reads it: [d] the finished
 * result, [b] the failure listeners, and b(value) to hand a value to the success listeners.
 */
class LottieTaskResult<T> {
    @JvmField
    var d: LottieResult<T>? = null

    @JvmField
    val b = ArrayList<LottieListener<Throwable>>()

    val successListeners = ArrayList<LottieListener<T>>()

    @Synchronized
    fun b(value: T) {
        for (listener in ArrayList(successListeners)) listener.onResult(value)
    }
}

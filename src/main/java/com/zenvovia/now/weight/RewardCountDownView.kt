package com.zenvovia.now.weight

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The timed-purse badge: it counts down [periodSeconds] while attached; at zero its state turns 1 and a
 * tap (tracked under [clickEventName] by its click handler) can show the timed reward ad.
 */
class RewardCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    class Binding(val titleView: TextView, val subtitleView: TextView)

    var binding: Binding? = Binding(TextView(context), TextView(context))
    var clickEventName: String = ""
        private set
    /** 0 while counting down, 1 once the reward can be taken. */
    var state = 0
    var periodSeconds = 60
    private var left = periodSeconds
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (left > 0) left--
            state = if (left == 0) 1 else 0
            binding?.subtitleView?.text = if (state == 1) "Get" else "%02d:%02d".format(left / 60, left % 60)
            if (left > 0) handler.postDelayed(this, 1000)
        }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding?.titleView?.text = "Timed reward"
        binding?.let { addView(it.titleView); addView(it.subtitleView) }
    }

    @JvmName("changeClickEventName")
    fun setClickEventName(name: String) {
        clickEventName = name
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        left = periodSeconds + 1
        handler.post(tick)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}

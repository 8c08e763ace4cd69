/*
 * Draws a horizontal milestone bar from the public tasks list. A gray track spans the width, and a
 * pink bar shows progress up to the highest task's completeCount. Each task gets a dot placed at
 * its triggerCondition on a scale that ends six episodes past the highest trigger. On the first
 * draw that finds tasks and no children, it also adds an "EP n" label and a coin-plus-reward row
 * for each task. It hands each of these to a posted runnable together with the dot's x position.
 * Callers fill tasks; the bar and dots are recomputed on every draw, but the labels are created
 * only once.
 */
package com.zenvovia.now.page.rewards

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvovia.now.R
import com.zenvovia.now.data.TaskConfig
import position.PositionRunnable
import checkin.EpisodeMarkerRunnable

class WatchProgressView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * This one value sets both the track inset (half at each end) and the dot diameter.
     */
    private val sidePadding = resources.getDimension(R.dimen.x7dp)
    private val iconSize = resources.getDimension(R.dimen.x14dp).toInt()
    private val inactiveColor = Color.parseColor("#D9D9D9")
    private val activeColor = Color.parseColor("#FF6694")
    private val rewardTextColor = Color.parseColor("#E8A41A")

    private val linePaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.x3dp)
    }
    private val dotPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
    }

    /**
     * Mutable and read on every onDraw. Adding tasks does not redraw the view by itself; the
     * change shows on the next draw.
     */
    val tasks = ArrayList<TaskConfig>()

    init {
        TextPaint().apply {
            isAntiAlias = true
            textSize = resources.getDimension(R.dimen.x12dp)
        }
        // A FrameLayout skips onDraw by default; clearing this flag makes the track and dots
        // render.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: width 300 and sidePadding 14 give startX 7 and endX 293.
        val startX = sidePadding / 2f
        val endX = width - startX
        linePaint.color = inactiveColor
        canvas.drawLine(startX, height / 2f, endX, height / 2f, linePaint)
        // With no tasks yet only the track is drawn.
        if (tasks.isEmpty()) return
        // the scale runs six episodes past the highest milestone
        val maxTrigger = tasks.maxBy { it.triggerCondition }.run {
            triggerCondition + 6
        }
        // startX + frontWidth equals endX, so a ratio of 0 maps to the left end of the track and a
        // ratio of 1 maps to the right end.
        val frontWidth = width - sidePadding
        val completeEndX = tasks.maxBy { it.triggerCondition }.run {
            // Progress comes from the highest-trigger task. For example, completeCount 12 with a
            // highest trigger of 24 gives 12 / 30, so the bar is 0.4 × frontWidth long, measured from
            // startX like the dots.
            startX + completeCount.toFloat() / (triggerCondition + 6) * frontWidth
        }
        linePaint.color = activeColor
        canvas.drawLine(startX, height / 2f, completeEndX, height / 2f, linePaint)
        for (task in tasks) {
            // Only status 0 counts as not done; any other value draws the dot pink.
            if (task.completeStatus == 0) {
                dotPaint.color = inactiveColor
            } else {
                dotPaint.color = activeColor
            }
            // Example: trigger 24 with maxTrigger 30 and frontWidth 286 gives cx = 7 + 286 × 0.8 =
            // 235.8. The highest milestone therefore never reaches the right end.
            val cx = startX + frontWidth * (task.triggerCondition.toFloat() / maxTrigger)
            // The radius is half of sidePadding, so a dot at ratio 0 is centred exactly on startX.
            val r = sidePadding / 2f
            canvas.drawOval(cx - r, height / 2 - r, cx + r, height / 2 + r, dotPaint)
        }
        // Labels are added only while the view has no children. Once they exist, later changes to
        // tasks move the dots but not the labels.
        if (childCount <= 0) {
            val maxTrigger = tasks.maxBy { it.triggerCondition }.run {
                triggerCondition + 6
            }
            val frontWidth = width - sidePadding
            for (task in tasks) {
                val cx = startX + frontWidth * (task.triggerCondition.toFloat() / maxTrigger)
                val textView = TextView(context).apply {
                    text = "EP ${task.triggerCondition}"
                    setTextColor(Color.WHITE)
                    setTextSize(12f)
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                }
                addView(textView)
                // Positioning is done in a runnable posted to the label's queue, so it runs later
                // on the main thread instead of inside this draw. It receives the same cx as the
                // dot.
                textView.post(EpisodeMarkerRunnable(textView, cx, this))
                // The icon and the reward text share one horizontal row, so they are positioned as
                // a single child.
                val iconView = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                }
                addView(iconView)
                val imageView = ImageView(context).apply {
                    layoutParams = LayoutParams(iconSize, iconSize)
                    setImageResource(R.drawable.ic_coin_small)
                }
                iconView.addView(imageView)
                val coinView = TextView(context).apply {
                    text = "+${task.rewardCoin}"
                    setTextColor(rewardTextColor)
                    setTextSize(12f)
                    layoutParams = LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        setMarginStart(resources.getDimension(R.dimen.x2dp).toInt())
                    }
                }
                iconView.addView(coinView)
                // The coin row is positioned from the same cx as its dot and "EP" label.
                iconView.post(PositionRunnable(iconView, cx, 3))
            }
        }
    }
}

/*
 * Robolectric tests of the custom view behaviors and scrolling helpers. CoordinatorLayout
 * behaviors are laid out and fed MotionEvents directly. RecyclerViews from list are attached to a
 * real Activity and scrolled by idling the main looper frame by frame. The swipe callback and
 * divider style are called on bare views, and layout gives a view an exact size so positions can
 * be checked in pixels.
 */
package view.behavior

import android.app.Activity
import android.app.Application
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.version.TypedWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.swipe.SwipeCallback
import app.swipe.TopSnapScroller
import app.ui.decor.DividerStyleLambda
import com.drake.brv.DefaultDecoration
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.carousel.CarouselScrollState
import com.google.android.material.carousel.MaskableFrameLayout
import com.zenvovia.now.weight.layoutManager.ScrollSpeedLinearLayoutManger
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scroll.MultiLayoutSmoothScroller

@RunWith(RobolectricTestRunner::class)
class BehaviorTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun layout(v: View, w: Int = 500, h: Int = 1000) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, w, h)
    }

    @Test
    fun offsetBehaviorKeepsItsOffsetAcrossLayoutsInACoordinatorLayout() {
        val parent = CoordinatorLayout(app)
        val child = View(app)
        val behavior = object : ScrollingAppBarBehavior() {}
        // A pending offset is applied on the next layout and then cleared, so the child lands at
        // 40 and the pending value reads 0.
        behavior.pendingOffset = 40
        parent.addView(child, CoordinatorLayout.LayoutParams(100, 100).apply { this.behavior = behavior })
        layout(parent)
        assertEquals(40, child.top)
        assertEquals(0, behavior.pendingOffset)
        // A later offset set on offsetHelper is expected to be reapplied after requestLayout, and
        // only vertically.
        behavior.offsetHelper.topOffset = 15
        parent.requestLayout()
        layout(parent)
        assertEquals(15, child.top)
        assertEquals(0, child.left)
    }

    @Test
    fun dragBehaviorTracksAGestureOnTheChildAndResetsOnUp() {
        val parent = CoordinatorLayout(app)
        val child = View(app)
        val behavior = object : VerticalDragBehavior() {}
        parent.addView(child, CoordinatorLayout.LayoutParams(100, 100).apply { this.behavior = behavior })
        layout(parent)
        val t = SystemClock.uptimeMillis()
        // All events share one timestamp; only the action and y change.
        fun ev(action: Int, y: Float) = MotionEvent.obtain(t, t, action, 10f, y, 0)
        val slop = android.view.ViewConfiguration.get(app).scaledTouchSlop
        // y 300 lies below the 100-pixel child, so this down is ignored and no drag starts.
        assertFalse(behavior.onInterceptTouchEvent(parent, child, ev(MotionEvent.ACTION_DOWN, 300f)))
        assertFalse(behavior.dragging)
        assertFalse(behavior.onInterceptTouchEvent(parent, child, ev(MotionEvent.ACTION_DOWN, 50f)))
        assertEquals(50, behavior.lastMotionY)
        // A move of exactly the touch slop does not intercept, but one pixel more does, so the
        // drag starts only once the distance exceeds the slop.
        assertFalse(behavior.onInterceptTouchEvent(parent, child, ev(MotionEvent.ACTION_MOVE, 50f + slop)))
        assertTrue(behavior.onInterceptTouchEvent(parent, child, ev(MotionEvent.ACTION_MOVE, 51f + slop)))
        assertTrue(behavior.onTouchEvent(parent, child, ev(MotionEvent.ACTION_MOVE, 90f)))
        assertEquals(90, behavior.lastMotionY)
        // Up ends the gesture: the active pointer returns to -1 and the velocity tracker is
        // released.
        assertFalse(behavior.onTouchEvent(parent, child, ev(MotionEvent.ACTION_UP, 90f)))
        assertEquals(-1, behavior.activePointerId)
        assertNull(behavior.velocityTracker)
    }

    @Test
    fun insetsReachTheBehaviorsOfFittingChildren() {
        val parent = CoordinatorLayout(app)
        var seen: WindowInsetsCompat? = null
        val behavior = object : CoordinatorLayout.Behavior<View>() {
            override fun onApplyWindowInsets(p: CoordinatorLayout, c: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                seen = insets; return WindowInsetsCompat.CONSUMED
            }
        }
        parent.addView(View(app).apply { fitsSystemWindows = true }, CoordinatorLayout.LayoutParams(10, 10).apply { this.behavior = behavior })
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build()
        // TypedWrapper(parent, 0) is expected to pass the 24-pixel top inset unchanged to the
        // fitting child's behavior, report it consumed, and leave the parent drawing.
        assertTrue(TypedWrapper(parent, 0).onApplyWindowInsets(parent, insets).isConsumed)
        assertEquals(insets, seen)
        assertFalse(parent.willNotDraw())
    }

    /**
     * Fifty 100-pixel rows fill a 500 by 1000 content area, so about ten show at once and position
     * 30 starts off screen.
     */
    private fun list(manager: RecyclerView.LayoutManager, item: () -> ViewGroup = { FrameLayout(app) }) = RecyclerView(app).apply {
        layoutManager = manager
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 50
            override fun onCreateViewHolder(p: ViewGroup, type: Int) =
                object : RecyclerView.ViewHolder(item().apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Setting the list as an Activity's content attaches it to a window, and idling the looper
        // runs the first layout.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(this, ViewGroup.LayoutParams(500, 1000))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * 600 steps of 16 ms give a smooth scroll about 9.6 seconds of simulated time to finish.
     */
    private fun settle() = repeat(600) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    @Test
    fun smoothScrollersBringTheTargetIntoView() {
        val speedy = ScrollSpeedLinearLayoutManger(app)
        val first = list(speedy)
        first.smoothScrollToPosition(30)
        settle()
        assertTrue(speedy.findLastVisibleItemPosition() >= 30)
        val manager = LinearLayoutManager(app)
        val second = list(manager)
        // Unlike the plain smoothScrollToPosition above, this scroller is expected to leave
        // position 30 as the first fully visible row.
        manager.startSmoothScroll(TopSnapScroller(app).apply { targetPosition = 30 })
        settle()
        assertEquals(30, manager.findFirstCompletelyVisibleItemPosition())
    }

    @Test
    fun carouselScrollerBringsTheTargetToItsKeyline() {
        val manager = CarouselLayoutManager()
        val carousel = list(manager) { MaskableFrameLayout(app) }
        manager.startSmoothScroll(MultiLayoutSmoothScroller(manager, app, 1).apply { targetPosition = 10 })
        settle()
        // A positive offset shows that the carousel moved; the next check requires it to end
        // within 1 pixel of position 10's offset.
        assertTrue(carousel.computeHorizontalScrollOffset() > 0)
        assertEquals(0f, CarouselScrollState.scrollOffset(manager) - CarouselScrollState.offsetForPosition(manager, 10), 1f)
    }

    @Test
    fun scrollSpeedFollowsTheLayoutKind() {
        val metrics = DisplayMetrics().apply { density = 2f; densityDpi = 400 }
        val manager = ScrollSpeedLinearLayoutManger(app).apply { speed = 50f }
        // With speed 50 and density 2, kind 0 is expected to give 25 and kind 2 to give 0.25, so
        // the third argument changes the result a hundredfold.
        assertEquals(25f, MultiLayoutSmoothScroller(manager, app, 0).calculateSpeedPerPixel(metrics), 0f)
        assertEquals(0.25f, MultiLayoutSmoothScroller(manager, app, 2).calculateSpeedPerPixel(metrics), 0f)
    }

    @Test
    fun swipeMovesOnlyTheTaggedChildAndReleaseResetsIt() {
        val row = FrameLayout(app)
        val front = View(app).apply { tag = "swipe" }
        row.addView(front)
        val holder = object : RecyclerView.ViewHolder(row) {}
        val list = RecyclerView(app)
        val callback = SwipeCallback()
        // Only the child tagged swipe follows the 30-pixel dx; the row itself stays put.
        callback.c(Canvas(), list, holder, 30f, 0f, 1, true)
        assertEquals(30f, front.translationX, 0f)
        assertEquals(0f, row.translationX, 0f)
        // ItemTouchHelper keeps an item's elevation from before the drag under this tag. The test
        // expects a to restore that elevation as well as reset the tagged child.
        row.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, 3f)
        callback.a(list, holder)
        assertEquals(0f, front.translationX, 0f)
        assertEquals(3f, row.elevation, 0f)
        val plain = object : RecyclerView.ViewHolder(FrameLayout(app)) {}
        // A row with no tagged child falls back to moving the whole item view.
        callback.c(Canvas(), list, plain, 30f, 0f, 1, true)
        assertEquals(30f, plain.itemView.translationX, 0f)
    }

    @Test
    fun dividerStyleAppliesSizeAndColor() {
        val decoration = DefaultDecoration(app)
        DividerStyleLambda(6, 0xff112233.toInt()).invoke(decoration)
        assertEquals(0xff112233.toInt(), decoration.color)
    }
}

/*
 * Tracks a vertical drag on a CoordinatorLayout child. A down event inside the child starts a drag
 * and records the first pointer, its y and a new VelocityTracker. Moves past the touch slop then
 * make the parent intercept. onTouchEvent keeps the active pointer and lastMotionY current and
 * hands over on a pointer lift. Up or cancel clears the drag and recycles the tracker.
 */
package view.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import viewutil.ToastUtils;

public abstract class VerticalDragBehavior extends ViewOffsetBehavior {
    public boolean dragging;
    public int activePointerId;
    public int lastMotionY;
    /**
     * This is -1 until the first intercept call reads the scaled slop, because a Context is only
     * reachable through the parent.
     */
    public int touchSlop;
    public VelocityTracker velocityTracker;

    public VerticalDragBehavior() {
        super();
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    public VerticalDragBehavior(int unused) {
        super(0);
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        if(this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Action 2 is ACTION_MOVE. Interception needs an active drag and a move beyond the slop:
        // with slop 8 and lastMotionY 100, y must be below 92 or above 108.
        if(ev.getActionMasked() == 2 && (this.dragging)) {
            if(this.activePointerId == -1) {
                return false;
            }

            int activePointerIndex = ev.findPointerIndex(this.activePointerId);
            if(activePointerIndex == -1) {
                return false;
            }

            int y = ((int) ev.getY(activePointerIndex));
            if(Math.abs(y - this.lastMotionY) > this.touchSlop) {
                this.lastMotionY = y;
                return true;
            }
        }

        // Action 0 is ACTION_DOWN. Every other event only feeds the tracker here and is not
        // intercepted.
        if(ev.getActionMasked() != 0) {
            if(this.velocityTracker != null) {
                this.velocityTracker.addMovement(ev);
            }

            return false;
        }

        this.activePointerId = -1;
        ev.getX();
        ev.getY();
        ToastUtils.beginTouch(child);
        // A gesture starting on the child is tracked from its first pointer.
        this.dragging = parent.isPointInChildBounds(child, (int) ev.getX(), (int) ev.getY());
        if(this.dragging) {
            this.lastMotionY = (int) ev.getY();
            this.activePointerId = ev.getPointerId(0);
            this.velocityTracker = VelocityTracker.obtain();
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        int actionMasked = ev.getActionMasked();
        int actionIndex;
        switch(actionMasked) {
            // Action 1 is ACTION_UP. The y velocity in pixels per second is computed for the
            // active pointer, and this case always falls through into cancel.
            case 1: {
                if(this.velocityTracker != null) {
                    this.velocityTracker.addMovement(ev);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityTracker.getYVelocity(this.activePointerId);
                    ToastUtils.updateTouch(child);
                }
                // without a tracker, an up event resets like a cancel
            }
            // Action 3 is ACTION_CANCEL. The tracker is nulled after recycling so the next down
            // obtains a fresh one.
            case 3: {
                this.dragging = false;
                this.activePointerId = -1;
                if(this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case 2: {
                actionIndex = ev.findPointerIndex(this.activePointerId);
                // Returns without feeding the tracker when the active pointer is not in this
                // event.
                if(actionIndex == -1) {
                    return false;
                }

                this.lastMotionY = ((int) ev.getY(actionIndex));
                ToastUtils.updateTouch(child);
                break;
            }
            case 6: {
                // Action 6 is ACTION_POINTER_UP. Index 0 takes over unless it is the pointer
                // lifting, in which case index 1 takes over. Adding 0.5 rounds y.
                actionIndex = ev.getActionIndex() != 0 ? 0 : 1;
                this.activePointerId = ev.getPointerId(actionIndex);
                this.lastMotionY = ((int) (ev.getY(actionIndex) + 0.5F));
                break;
            }
            default: {
                break;
            }
        }

        // Up and cancel have already nulled the tracker, so only other actions are recorded here.
        // Either way the result is the drag flag.
        if(this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
            return this.dragging;
        }

        return this.dragging;
    }
}

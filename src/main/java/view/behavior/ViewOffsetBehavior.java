/*
 * Base behavior that lays out a child and then reapplies a stored top offset through a
 * ViewOffsetHelper, which is created on the first layout. A pending offset is applied once after a
 * layout and then cleared.
 */
package view.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset;

    public ViewOffsetBehavior() {
        super();
        this.pendingOffset = 0;
    }

    public ViewOffsetBehavior(int unused) {
        super();
        this.pendingOffset = 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        this.layoutChild(parent, child, layoutDirection);
        if(this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }

        ViewOffsetHelper helper = this.offsetHelper;
        View helperView = helper.view;
        // The freshly laid-out position becomes the baseline, so applyOffsets re-adds topOffset
        // after every layout.
        helper.layoutTop = helperView.getTop();
        helper.layoutLeft = helperView.getLeft();
        this.offsetHelper.applyOffsets();
        // A pending value of 0 counts as nothing pending. Any other value replaces topOffset and
        // is then consumed.
        if(this.pendingOffset != 0) {
            ViewOffsetHelper current = this.offsetHelper;
            if(current.topOffset != this.pendingOffset) {
                current.topOffset = this.pendingOffset;
                current.applyOffsets();
            }

            this.pendingOffset = 0;
        }

        return true;
    }

    /**
     * Subclasses override this step; onLayoutChild always calls it before recording the baseline.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}

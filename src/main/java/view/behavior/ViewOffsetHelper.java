/*
 * Keeps a view's top at layoutTop plus topOffset and its left at layoutLeft by shifting the view
 * by the difference from where it is now.
 */
package view.behavior;

import android.view.View;

import java.util.WeakHashMap;

import compat.WeakMapHolder;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int topOffset;
    public final View view;

    public ViewOffsetHelper(View view) {
        super();
        this.view = view;
    }

    public final void applyOffsets() {
        // Example: layoutTop 100, current top 110, topOffset 30 gives 30 - 10 = 20, which moves
        // the top to 130.
        int topDiff = this.topOffset - (this.view.getTop() - this.layoutTop);
        View target = this.view;
        WeakHashMap map = WeakMapHolder.map;
        target.offsetTopAndBottom(topDiff);
        int leftDiff = 0 - (target.getLeft() - this.layoutLeft);
        target.offsetLeftAndRight(leftDiff);
    }
}

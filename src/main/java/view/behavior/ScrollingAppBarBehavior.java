/*
 * Abstract offset behavior that never takes over measuring the child. Its layoutChild, which
 * ViewOffsetBehavior.onLayoutChild calls, queries the child's dependencies and then lets the
 * parent place the child.
 */
package view.behavior;

import android.graphics.Rect;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ScrollingAppBarBehavior extends ViewOffsetBehavior {
    public int offset;

    public ScrollingAppBarBehavior() {
        super();
        new Rect();
        new Rect();
    }

    public ScrollingAppBarBehavior(int unused) {
        super(0);
        new Rect();
        new Rect();
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Dependencies are fetched only for those
        // heights, and in every case returning false leaves measuring to the parent.
        if(child.getLayoutParams().height == -1 || (child.getLayoutParams().height == -2)) {
            parent.getDependencies(child);
        }

        return false;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.getDependencies(child);
        parent.onLayoutChild(child, layoutDirection);
    }
}

package viewutil;

import android.view.View;

/**
 * The header-drag hooks VerticalDragBehavior calls (Material HeaderBehavior's canDragView and
 * drag-range lookups). Their callers throw right after them; here they take the child and do nothing.
 */
public final class ToastUtils {
    public static void beginTouch(View child) {
    }

    public static void updateTouch(View child) {
    }
}

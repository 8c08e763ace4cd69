package app.dimension;

import android.view.View;

/**
 * Coil's ViewSizeResolver as PreDrawWaiter reads it: the view whose laid-out size is wanted, and
 * whether its padding is subtracted.
 */
public final class ViewTarget {
    public final View view;
    public final boolean subtractPadding;

    public ViewTarget(View view, boolean subtractPadding) {
        this.view = view;
        this.subtractPadding = subtractPadding;
    }
}

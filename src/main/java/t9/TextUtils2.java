package t9;

import android.view.View;
import android.view.ViewGroup;
import app.dimension.PxDimension;
import app.dimension.ResolvedValue;
import app.dimension.UndefinedDimension;
import app.dimension.ViewTarget;

/**
 * Coil's ViewSizeResolver size lookup: the size a view target resolves
 * to, or null while either side is not known yet.
 */
public final class TextUtils2 {
    public static ResolvedValue resolveValue(ViewTarget target) {
        View view = target.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        Object width = dimension(params == null ? -1 : params.width, view.getWidth(),
                target.subtractPadding ? view.getPaddingLeft() + view.getPaddingRight() : 0);
        if (width == null) return null;
        Object height = dimension(params == null ? -1 : params.height, view.getHeight(),
                target.subtractPadding ? view.getPaddingTop() + view.getPaddingBottom() : 0);
        if (height == null) return null;
        return new ResolvedValue(width, height);
    }

    /** Wrap-content is undefined; else the layout size, else the measured size, less padding. */
    static Object dimension(int paramSize, int viewSize, int paddingSize) {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) return UndefinedDimension.UNDEFINED;
        if (paramSize - paddingSize > 0) return new PxDimension(paramSize - paddingSize);
        if (viewSize - paddingSize > 0) return new PxDimension(viewSize - paddingSize);
        return null;
    }
}

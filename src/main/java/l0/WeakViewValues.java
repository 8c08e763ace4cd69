package l0;

import java.util.WeakHashMap;

/** Values kept per view without keeping the view alive (a: the last insets a CoordinatorLayout handled). */
public final class WeakViewValues {
    public static final WeakHashMap a = new WeakHashMap();

    private WeakViewValues() {
    }
}

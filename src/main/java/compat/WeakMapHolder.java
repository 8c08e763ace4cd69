package compat;

import java.util.WeakHashMap;

/** ViewCompat's static per-view map (androidx.core), under the name ViewOffsetHelper reads. */
public final class WeakMapHolder {
    public static final WeakHashMap map = new WeakHashMap();
}

package com.google.android.material.carousel;

import java.lang.reflect.Field;

/**
 * CarouselLayoutManager's package-private scroll state, read the way Material's own smooth scroller reads it,
 * for scroll.MultiLayoutSmoothScroller: the keylines laid out yet, the scroll offset and the offset of a position.
 */
public final class CarouselScrollState {
    private CarouselScrollState() {
    }

    public static boolean hasKeylines(CarouselLayoutManager layoutManager) {
        try {
            Field field = CarouselLayoutManager.class.getDeclaredField("keylineStateList");
            field.setAccessible(true);
            return field.get(layoutManager) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int scrollOffset(CarouselLayoutManager layoutManager) {
        return layoutManager.scrollOffset;
    }

    /** The scroll offset at which [position] sits at its keyline. */
    public static float offsetForPosition(CarouselLayoutManager layoutManager, int position) {
        return layoutManager.scrollOffset - layoutManager.calculateScrollDeltaToMakePositionVisible(position);
    }
}

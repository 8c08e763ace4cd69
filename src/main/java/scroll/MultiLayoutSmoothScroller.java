/*
 * A smooth scroller whose orientation field chooses a layout-manager mode. Mode 0 uses a
 * ScrollSpeedLinearLayoutManger and its speed field. Mode 1 uses a CarouselLayoutManager and
 * aligns the target with the carousel's keyline offset. Mode 2 uses a fixed slower speed, and
 * other values use LinearSmoothScroller's defaults. The caller must pass a layout manager of the
 * matching type, or the casts in modes 0 and 1 throw ClassCastException.
 */
package scroll;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.now.weight.layoutManager.ScrollSpeedLinearLayoutManger;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.CarouselScrollState;

public final class MultiLayoutSmoothScroller extends LinearSmoothScroller {

    public final RecyclerView.LayoutManager layoutManager;
    public final int orientation;

    public MultiLayoutSmoothScroller(RecyclerView.LayoutManager layoutManager, Context context,int orientation) {
        super(context);
        this.orientation = orientation;
        this.layoutManager=layoutManager;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (orientation){
            case 0:
                // Milliseconds per pixel equal the manager's speed divided by density. Example:
                // speed 25 at density 2.5 gives 10 ms per pixel.
                return ((ScrollSpeedLinearLayoutManger) layoutManager).speed / displayMetrics.density;
            case 1:
                return super.calculateSpeedPerPixel(displayMetrics);
            case 2:
                // 100 ms per inch instead of the default 25. Example: at 440 dpi this gives about
                // 0.227 ms per pixel, four times slower than the default.
                return (100f / displayMetrics.densityDpi);
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (orientation){
            case 0:
                // The direction toward the target comes from the layout manager itself, which must
                // be the matching type for this mode.
                return ((ScrollSpeedLinearLayoutManger) layoutManager).computeScrollVectorForPosition(targetPosition);
            case 1:
                return ((CarouselLayoutManager) layoutManager).computeScrollVectorForPosition(targetPosition);
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (orientation){
            case 0:
                return super.calculateDxToMakeVisible(view, snapPreference);
            case 1:
                CarouselLayoutManager carouselLayoutManager=((CarouselLayoutManager) layoutManager);
                int deltaX = 0;
                // Only a horizontal carousel with keylines gets a horizontal delta; otherwise dx
                // stays 0 and the scroll moves on one axis only.
                if (CarouselScrollState.hasKeylines(carouselLayoutManager) && carouselLayoutManager.isHorizontal()) {
                    // Despite its name, this holds the child's adapter position, which
                    // offsetForPosition turns into a scroll offset.
                    int currentChildCenter = carouselLayoutManager.getPosition(view);
                    float childCenterOffset = CarouselScrollState.offsetForPosition(carouselLayoutManager, currentChildCenter);
                    // The delta is the current scroll offset minus the target's offset. Example:
                    // offset 300 and target offset 800 give -500.
                    deltaX = (int) (CarouselScrollState.scrollOffset(carouselLayoutManager) - childCenterOffset);
                }
                return deltaX;
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (orientation){
            case 0:
                return super.calculateDyToMakeVisible(view, snapPreference);
            case 1:
                CarouselLayoutManager carouselLayoutManager=((CarouselLayoutManager) layoutManager);
                int deltaY = 0;
                // This is the vertical counterpart: only a vertical carousel with keylines gets a
                // nonzero dy.
                if (CarouselScrollState.hasKeylines(carouselLayoutManager) && !carouselLayoutManager.isHorizontal()) {
                    int currentChildCenter = carouselLayoutManager.getPosition(view);
                    float childCenterOffset = CarouselScrollState.offsetForPosition(carouselLayoutManager, currentChildCenter);
                    deltaY = (int) (CarouselScrollState.scrollOffset(carouselLayoutManager) - childCenterOffset);
                }
                return deltaY;
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }
}

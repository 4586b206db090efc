package recycler;

import android.content.Context;
import android.util.AttributeSet;

import app.carousel.CarouselOrientationHelper;

import com.google.android.material.carousel.CarouselStrategy;

/**
 * Material's CarouselLayoutManager with its orientation helper ({@code p}, private there) as the
 * carousel copies' helper: kind 1 for horizontal, kind 0 for vertical.
 */
public class CarouselLayoutManager extends LayoutManagerBase {
    public CarouselOrientationHelper p;

    public CarouselLayoutManager() {
        super();
    }

    public CarouselLayoutManager(CarouselStrategy strategy, int orientation) {
        super(strategy, orientation);
    }

    public CarouselLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        p = orientation == HORIZONTAL
                ? new CarouselOrientationHelper(0, this, 1)
                : new CarouselOrientationHelper(1, this, 0);
    }
}

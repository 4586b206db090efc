package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.CarouselOrientationHelper;

import com.google.android.material.carousel.CarouselStrategy;

/**
 * Material's CarouselLayoutManager with the members the carousel copies read that are private or
 * package-private there: its orientation helper (kind 1 for horizontal, kind 0 for vertical), its
 * width and height as of the last layout, and whether the layout runs right to left.
 */
public class CarouselLayoutManager extends com.google.android.material.carousel.CarouselLayoutManager {
    public CarouselOrientationHelper orientationHelper;
    public int width;
    public int height;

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
        orientationHelper = orientation == HORIZONTAL
                ? new CarouselOrientationHelper(0, this, 1)
                : new CarouselOrientationHelper(1, this, 0);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        width = getWidth();
        height = getHeight();
        super.onLayoutChildren(recycler, state);
    }

    public final boolean isLayoutRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}

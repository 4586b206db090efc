package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselStrategy;

/**
 * Material's CarouselLayoutManager with the RecyclerView.LayoutManager members the carousel copies
 * read under their shrunk names: {@code n}/{@code o} = width/height (as of the last layout),
 * {@code B/C/D/E} = bottom/left/right/top padding, {@code E0} = isHorizontal, {@code F0} = RTL.
 */
public class LayoutManagerBase extends com.google.android.material.carousel.CarouselLayoutManager {
    public int n;
    public int o;

    public LayoutManagerBase() {
        super();
    }

    public LayoutManagerBase(CarouselStrategy strategy, int orientation) {
        super(strategy, orientation);
    }

    public LayoutManagerBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        n = getWidth();
        o = getHeight();
        super.onLayoutChildren(recycler, state);
    }

    public final int B() {
        return getPaddingBottom();
    }

    public final int C() {
        return getPaddingLeft();
    }

    public final int D() {
        return getPaddingRight();
    }

    public final int E() {
        return getPaddingTop();
    }

    public final boolean E0() {
        return isHorizontal();
    }

    public final boolean F0() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}

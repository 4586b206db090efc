package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import orientation.OrientationHelper;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselOrientationHelper extends OrientationHelper {
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public CarouselOrientationHelper(int axis, CarouselLayoutManager carouselLayoutManager, int kind) {
        super(axis);
        this.kind = kind;
        this.layoutManager = carouselLayoutManager;
    }

    public final int getCurrentOffset() {
        int offset;
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        offset = 0;
                        break;
                    default:
                        offset = this.layoutManager.getPaddingTop();
                        break;
                }
                return offset;
            default:
                if (this.layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    return getStartPosition();
                }
                switch (this.kind) {
                    case 0:
                        offset = this.layoutManager.getPaddingLeft();
                        break;
                    default:
                        offset = 0;
                        break;
                }
                return offset;
        }
    }

    public final int getEndPosition() {
        switch (this.kind) {
            case 0:
                RecyclerView.LayoutManager layoutManagerBase = this.layoutManager;
                return layoutManagerBase.getHeight();
            default:
                RecyclerView.LayoutManager layoutManagerBase2 = this.layoutManager;
                return layoutManagerBase2.getHeight() - layoutManagerBase2.getPaddingBottom();
        }
    }

    public final int getStartPosition() {
        switch (this.kind) {
            case 0:
                RecyclerView.LayoutManager layoutManagerBase = this.layoutManager;
                return layoutManagerBase.getWidth() - layoutManagerBase.getPaddingRight();
            default:
                RecyclerView.LayoutManager layoutManagerBase2 = this.layoutManager;
                return layoutManagerBase2.getWidth();
        }
    }
}

/*
 * Reports carousel positions from the layout manager's size and padding, with kind choosing which
 * padding applies; in each method, kind 0 and the other values use opposite sides.
 */
package app.carousel;

import recycler.CarouselLayoutManager;

import orientation.OrientationHelper;

public final class CarouselOrientationHelper extends OrientationHelper {
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public CarouselOrientationHelper(int axis, CarouselLayoutManager carouselLayoutManager, int kind) {
        super(axis);
        this.kind = kind;
        this.layoutManager = carouselLayoutManager;
    }

    /**
     * Kind 0 returns 0, because the nested switch on the same kind takes case 0. Other kinds
     * return getStartPosition(), which for them is the full width, in right-to-left layouts, and 0
     * otherwise.
     */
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
                if (this.layoutManager.isLayoutRtl()) {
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

    /**
     * Kind 0 returns the full height; other kinds subtract the bottom padding.
     */
    public final int getEndPosition() {
        switch (this.kind) {
            case 0:
                CarouselLayoutManager layoutManagerBase = this.layoutManager;
                return layoutManagerBase.height;
            default:
                CarouselLayoutManager layoutManagerBase2 = this.layoutManager;
                return layoutManagerBase2.height - layoutManagerBase2.getPaddingBottom();
        }
    }

    /**
     * Kind 0 subtracts the right padding, so width 1080 with padding 24 gives 1056; other kinds
     * return the full width.
     */
    public final int getStartPosition() {
        switch (this.kind) {
            case 0:
                CarouselLayoutManager layoutManagerBase = this.layoutManager;
                return layoutManagerBase.width - layoutManagerBase.getPaddingRight();
            default:
                CarouselLayoutManager layoutManagerBase2 = this.layoutManager;
                return layoutManagerBase2.width;
        }
    }
}

package app.carousel;

import recycler.CarouselLayoutManager;

import orientation.OrientationHelper;

import recycler.LayoutManagerBase;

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
                        offset = this.layoutManager.E();
                        break;
                }
                return offset;
            default:
                if (this.layoutManager.F0()) {
                    return getStartPosition();
                }
                switch (this.kind) {
                    case 0:
                        offset = this.layoutManager.C();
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
                LayoutManagerBase layoutManagerBase = this.layoutManager;
                return layoutManagerBase.o;
            default:
                LayoutManagerBase layoutManagerBase2 = this.layoutManager;
                return layoutManagerBase2.o - layoutManagerBase2.B();
        }
    }

    public final int getStartPosition() {
        switch (this.kind) {
            case 0:
                LayoutManagerBase layoutManagerBase = this.layoutManager;
                return layoutManagerBase.n - layoutManagerBase.D();
            default:
                LayoutManagerBase layoutManagerBase2 = this.layoutManager;
                return layoutManagerBase2.n;
        }
    }
}

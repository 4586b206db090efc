package tasks;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Has Material's carousel refresh its keyline state, which its public setCarouselAlignment does
 * after setting the (unchanged) alignment.
 */
public final class CarouselRefreshTask implements Runnable {
    public final int kind;
    public final Object target;

    public CarouselRefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        CarouselLayoutManager layoutManager = (CarouselLayoutManager) target;
        layoutManager.setCarouselAlignment(layoutManager.getCarouselAlignment());
    }
}

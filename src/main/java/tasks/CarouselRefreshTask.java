package tasks;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Kind 9: Material's carousel refreshes its keyline state, which its public setCarouselAlignment
 * does after setting the (unchanged) alignment. The Play services copies return it as their Task.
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

/*
 * Schedules a carousel refresh whenever the observed view's bounds change, by posting a
 * CarouselRefreshTask for the layout manager to the view's message queue; both kind values behave
 * the same.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import tasks.CarouselRefreshTask;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager, int kind) {
        this.kind = kind;
        this.layoutManager = carouselLayoutManager;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                this.layoutManager.getClass();
                // Refresh only when the view's bounds actually changed.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Posting defers the refresh until after the current layout pass instead of
                    // running it inside this callback. Example: right growing from 100 to 120
                    // posts one task; a relayout with identical bounds posts none.
                    view.post(new CarouselRefreshTask(9, this.layoutManager));
                    break;
                }
                break;
            default:
                this.layoutManager.getClass();
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new CarouselRefreshTask(9, this.layoutManager));
                    break;
                }
                break;
        }
    }
}

/*
 * Draws one debug line per keyline over a RecyclerView laid out by a CarouselLayoutManager, using
 * that manager's orientation helper for line extents. Each line's color is a blend of two fixed
 * colors at fraction 0, so it equals the first color.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import recycler.CarouselLayoutManager;
import com.galnobex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint keylinePaint = new Paint();
    /**
     * Wraps a new empty list in an unmodifiable view, so nothing can be added through this field.
     */
    public final List<Keyline> keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.keylinePaint.setStrokeWidth(5.0f);
        this.keylinePaint.setColor(-65281);
    }

    @Override // RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        float lineStart;
        // Read from the dimension resource on every draw, replacing the 5-pixel width set in the
        // constructor.
        this.keylinePaint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline keyline : this.keylines) {
            keyline.getClass();
            Paint paint = this.keylinePaint;
            // Linear blend start*(1-t)+end*t with t=0, so each channel equals the start color's
            // channel: a start red of r and an end red of e give r*1 + e*0 = r.
            float inverseRatio = 1.0f - 0.0f;
            float alpha = (Color.alpha(-65281) * inverseRatio) + (Color.alpha(-16776961) * 0.0f);
            float red = (Color.red(-65281) * inverseRatio) + (Color.red(-16776961) * 0.0f);
            float green = (Color.green(-65281) * inverseRatio) + (Color.green(-16776961) * 0.0f);
            float blue = (inverseRatio * Color.blue(-65281)) + (0.0f * Color.blue(-16776961));
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // Both branches cast the layout manager, so the RecyclerView must use
            // CarouselLayoutManager or drawing throws ClassCastException. A horizontal carousel
            // gets a vertical line at x=0, running from the helper's top (0 for kind 0, otherwise
            // the top padding) to its end position.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                keyline.getClass();
                CarouselOrientationHelper carouselOrientationHelper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper;
                switch (carouselOrientationHelper.kind) {
                    case 0:
                        lineStart = 0.0f;
                        break;
                    default:
                        lineStart = carouselOrientationHelper.layoutManager.getPaddingTop();
                        break;
                }
                keyline.getClass();
                canvas.drawLine(0.0f, lineStart, 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getEndPosition(), this.keylinePaint);
            } else {
                CarouselOrientationHelper carouselOrientationHelper2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper;
                switch (carouselOrientationHelper2.kind) {
                    case 0:
                        lineStart = carouselOrientationHelper2.layoutManager.getPaddingLeft();
                        break;
                    default:
                        lineStart = 0.0f;
                        break;
                }
                keyline.getClass();
                float startPosition = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getStartPosition();
                keyline.getClass();
                canvas.drawLine(lineStart, 0.0f, startPosition, 0.0f, this.keylinePaint);
            }
        }
    }
}

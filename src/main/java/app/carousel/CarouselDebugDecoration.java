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
    public final List<Keyline> keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.keylinePaint.setStrokeWidth(5.0f);
        this.keylinePaint.setColor(-65281);
    }

    @Override // RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        float f;
        this.keylinePaint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline keyline : this.keylines) {
            keyline.getClass();
            Paint paint = this.keylinePaint;
            float f2 = 1.0f - 0.0f;
            float alpha = (Color.alpha(-65281) * f2) + (Color.alpha(-16776961) * 0.0f);
            float red = (Color.red(-65281) * f2) + (Color.red(-16776961) * 0.0f);
            float green = (Color.green(-65281) * f2) + (Color.green(-16776961) * 0.0f);
            float blue = (f2 * Color.blue(-65281)) + (0.0f * Color.blue(-16776961));
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                keyline.getClass();
                CarouselOrientationHelper carouselOrientationHelper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper;
                switch (carouselOrientationHelper.kind) {
                    case 0:
                        f = 0.0f;
                        break;
                    default:
                        f = carouselOrientationHelper.layoutManager.getPaddingTop();
                        break;
                }
                keyline.getClass();
                canvas.drawLine(0.0f, f, 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getEndPosition(), this.keylinePaint);
            } else {
                CarouselOrientationHelper carouselOrientationHelper2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper;
                switch (carouselOrientationHelper2.kind) {
                    case 0:
                        f = carouselOrientationHelper2.layoutManager.getPaddingLeft();
                        break;
                    default:
                        f = 0.0f;
                        break;
                }
                keyline.getClass();
                float startPosition = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getStartPosition();
                keyline.getClass();
                canvas.drawLine(f, 0.0f, startPosition, 0.0f, this.keylinePaint);
            }
        }
    }
}

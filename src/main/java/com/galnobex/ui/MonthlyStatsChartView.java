/*
 * Draws a donut chart of monthly stat slices with a title and a label in its centre. onDraw sizes
 * the ring from the view's current size. It then paints a track ring and one arc per positive
 * slice, clockwise from twelve o'clock. If no slice is positive, it paints a single ring in the
 * empty colour instead. onMeasure derives the height from the width, so the view takes its size
 * only from the width its parent offers.
 */
package com.galnobex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.sms.MonthlyStatsSlice;

import com.galnobex.R;

import kotlin.ranges.RangesKt;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import checks.Checks;

public final class MonthlyStatsChartView extends View {
    public String centerLabel;
    public String centerTitle;
    public final Paint labelPaint;
    public final Paint slicePaint;
    public final ArrayList<MonthlyStatsSlice> slices;
    public final Paint titlePaint;
    public final Paint trackPaint;
    public final RectF arcBounds;

    public MonthlyStatsChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Checks.parameterNotNull("context", context);
        this.slices = new ArrayList<>();
        this.centerTitle = "0";
        this.centerLabel = "";
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Both ring paints draw round-capped strokes rather than
        // fills.
        Paint trackPaint1 = new Paint(1);
        trackPaint1.setStyle(Paint.Style.STROKE);
        trackPaint1.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint = trackPaint1;
        Paint slicePaint1 = new Paint(1);
        slicePaint1.setStyle(Paint.Style.STROKE);
        slicePaint1.setStrokeCap(Paint.Cap.ROUND);
        this.slicePaint = slicePaint1;
        Paint titlePaint1 = new Paint(1);
        titlePaint1.setTextAlign(Paint.Align.CENTER);
        this.titlePaint = titlePaint1;
        Paint labelPaint1 = new Paint(1);
        labelPaint1.setTextAlign(Paint.Align.CENTER);
        this.labelPaint = labelPaint1;

        arcBounds = new RectF();
    }

    /**
     * Converts density-independent pixels to pixels using the display density, so 8dp at density 2
     * becomes 16 px.
     */
    public final float dpToPx(float dp) {
        return getResources().getDisplayMetrics().density * dp;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Checks.parameterNotNull("canvas", canvas);
        super.onDraw(canvas);
        // The ring uses the smaller of 72% of the width and 88% of the height left after an 8dp
        // bottom margin. For example, 1000x600 px at density 2 gives min(720, 513.9) = 513.9.
        float diameter = Math.min(getWidth() * 0.72f, (getHeight() - dpToPx(8f)) * 0.88f);
        float stroke = dpToPx(22f);
        float cx = getWidth() / 2f;
        float cy = (getHeight() - dpToPx(8f)) / 2f;
        RectF bounds = arcBounds;
        float half = diameter / 2f;
        bounds.set(cx - half, cy - half, cx + half, cy + half);

        // Every slice counts toward the total, but only slices with a positive value get an arc.
        int total = 0;
        for (MonthlyStatsSlice slice : slices) {
            total += slice.value;
        }
        slicePaint.setStrokeWidth(stroke);
        float start = -90f;
        ArrayList<MonthlyStatsSlice> nonZero = new ArrayList<>();
        for (MonthlyStatsSlice slice : slices) {
            if (slice.value > 0) {
                nonZero.add(slice);
            }
        }
        if (nonZero.isEmpty()) {
            slicePaint.setColor(ContextCompat.getColor(getContext(), R.color.stats_chart_empty_ring));
            canvas.drawArc(bounds, -90f, 360f, false, slicePaint);
        } else {
            trackPaint.setStrokeWidth(stroke);
            trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.stats_chart_track));
            canvas.drawArc(bounds, 0f, 360f, false, trackPaint);
            // Each arc is that slice's share of the total. Values 3 and 1 give sweeps of 270 and
            // 90 degrees, drawn as 267.5 and 87.5 starting from -90 and 180 degrees.
            int denom = Math.max(total, 1);
            for (MonthlyStatsSlice slice : nonZero) {
                float sweep = (360f * slice.value) / denom;
                slicePaint.setColor(slice.color);
                // a small gap separates neighbouring slices, but each keeps a minimum visible arc
                canvas.drawArc(bounds, start, Math.max(4f, sweep - 2.5f), false, slicePaint);
                start += sweep;
            }
        }
        titlePaint.setColor(ContextCompat.getColor(getContext(), R.color.stats_page_title));
        titlePaint.setTextSize(dpToPx(32f));
        // The title sits just above the centre, and the smaller label sits 20dp below the centre.
        canvas.drawText(centerTitle, cx, cy - dpToPx(2f), titlePaint);
        labelPaint.setColor(ContextCompat.getColor(getContext(), R.color.stats_page_label));
        labelPaint.setTextSize(dpToPx(12f));
        canvas.drawText(centerLabel, cx, cy + dpToPx(20f), labelPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int requestedWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height is 62% of the width, clamped to 200–260dp. For example, 1080 px at density
        // 2.75 gives 669, which falls inside the 550–715 px range.
        int desiredHeight = RangesKt.coerceIn((int) (requestedWidth * 0.62f), (int) dpToPx(200f), (int) dpToPx(260f));
        setMeasuredDimension(requestedWidth, desiredHeight);
    }
}

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is served only by JitPack):
// bars laid sideways: entry x runs top to bottom, value runs left to right; x-axis labels (from
// the axis formatter) sit at the left.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float labelWidth() {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled() || mData == null) {
            return 0f;
        }
        Paint p = new Paint();
        p.setTextSize(dp(mXAxis.getTextSize()));
        float width = 0f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                width = Math.max(width, p.measureText(label(set.getEntryForIndex(i).getX())));
            }
        }
        return width + dp(mXAxis.getXOffset());
    }

    private String label(float x) {
        // A formatter that throws gives an empty label in this stub. The library does not catch
        // the exception, so it reaches the draw.
        try {
            return mXAxis.getFormattedLabel(x);
        } catch (RuntimeException e) {
            return "";
        }
    }

    @Override
    protected RectF contentRect() {
        RectF area = super.contentRect();
        area.left += labelWidth();
        return area;
    }

    @Override
    protected RectF barRect(RectF area, BarEntry e) {
        float xMin = mData.getXMin() - 0.5f;
        float xMax = mData.getXMax() + 0.5f;
        float slot = area.height() / (xMax - xMin);
        float cy = area.top + (e.getX() - xMin) * slot;
        float half = slot * mData.getBarWidth() / 2f;
        float scale = area.width() / (yMax() - yMin());
        float zero = area.left + (Math.max(yMin(), 0f) - yMin()) * scale;
        float end = area.left + (e.getY() - yMin()) * scale;
        return new RectF(Math.min(zero, end), cy - half, Math.max(zero, end), cy + half);
    }

    @Override
    protected void drawValue(Canvas canvas, String text, RectF bar, Paint paint) {
        // The value is always placed past the bar's right end, whatever its sign and whatever
        // setDrawValueAboveBar says. The library puts negative values on the left and can place
        // values inside the bar.
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text, bar.right + dp(2), bar.centerY() + paint.getTextSize() / 3f, paint);
    }

    @Override
    protected void drawData(Canvas canvas) {
        super.drawData(canvas);
        if (labelWidth() == 0f) {
            return;
        }
        RectF area = contentRect();
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(dp(mXAxis.getTextSize()));
        p.setColor(mXAxis.getTextColor());
        p.setTextAlign(Paint.Align.RIGHT);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF r = barRect(area, e);
                canvas.drawText(label(e.getX()), area.left - dp(mXAxis.getXOffset()), r.centerY() + p.getTextSize() / 3f, p);
            }
        }
    }

    @Override
    protected com.github.mikephil.charting.highlight.Highlight getHighlightByTouchPoint(float x, float y) {
        RectF area = contentRect();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF r = barRect(area, e);
                if (y >= r.top && y <= r.bottom) {
                    return new com.github.mikephil.charting.highlight.Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return null;
    }
}

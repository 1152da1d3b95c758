// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is served only by JitPack):
// vertical bars, one per entry, centred on the entry's x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    /** Where a bar is drawn in the given area. */
    protected RectF barRect(RectF area, BarEntry e) {
        float xMin = mData.getXMin() - 0.5f;
        float xMax = mData.getXMax() + 0.5f;
        float slot = area.width() / (xMax - xMin);
        float cx = area.left + (e.getX() - xMin) * slot;
        float half = slot * mData.getBarWidth() / 2f;
        float zero = yPos(area, Math.max(yMin(), 0f));
        float top = yPos(area, e.getY());
        return new RectF(cx - half, Math.min(zero, top), cx + half, Math.max(zero, top));
    }

    private float yPos(RectF area, float y) {
        return area.bottom - (y - yMin()) / (yMax() - yMin()) * area.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF area = contentRect();
        Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            valuePaint.setColor(set.getValueTextColor());
            valuePaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF r = barRect(area, e);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(r, mPaint);
                if (set.isDrawValuesEnabled()) {
                    // The view port handler argument is null here. The library passes its own, so
                    // a formatter that reads it gets null only in this stub.
                    String text = set.getValueFormatter().getFormattedValue(e.getY(), e, s, null);
                    drawValue(canvas, text, r, valuePaint);
                }
            }
        }
        drawBorders(canvas, area);
    }

    protected void drawValue(Canvas canvas, String text, RectF bar, Paint paint) {
        // The text always goes by the bar's top edge, even for a negative value. The library puts
        // a negative bar's value at its other end.
        canvas.drawText(text, bar.centerX(), mDrawValueAboveBar ? bar.top - dp(2) : bar.top + paint.getTextSize(), paint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF area = contentRect();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF r = barRect(area, e);
                if (x >= r.left && x <= r.right) {
                    return new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return null;
    }
}

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is served only by JitPack):
// each data set as a polyline over its entries, with circles and an optional fill; x-axis
// labels (from the axis formatter) under the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean labelsShown() {
        return mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
    }

    @Override
    protected RectF contentRect() {
        RectF area = super.contentRect();
        if (labelsShown()) {
            area.bottom -= dp(mXAxis.getTextSize()) + dp(mXAxis.getYOffset());
        }
        return area;
    }

    private PointF point(RectF area, Entry e) {
        float xMin = mData.getXMin();
        float xMax = mData.getXMax() == xMin ? xMin + 1f : mData.getXMax();
        float px = area.left + (e.getX() - xMin) / (xMax - xMin) * area.width();
        float py = area.bottom - (e.getY() - yMin()) / (yMax() - yMin()) * area.height();
        return new PointF(px, py);
    }

    /**
     * Entry values are never drawn here, even when a set enables them. The library draws them
     * beside the points.
     */
    @Override
    protected void drawData(Canvas canvas) {
        RectF area = contentRect();
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(dp(mXAxis.getTextSize()));
        label.setColor(mXAxis.getTextColor());
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            LineDataSet lineSet = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                PointF p = point(area, set.getEntryForIndex(i));
                if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
            }
            if (lineSet != null && lineSet.isDrawFilledEnabled() && set.getEntryCount() > 0) {
                Path fill = new Path(path);
                fill.lineTo(point(area, set.getEntryForIndex(set.getEntryCount() - 1)).x, area.bottom);
                fill.lineTo(point(area, set.getEntryForIndex(0)).x, area.bottom);
                fill.close();
                Drawable drawable = lineSet.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    mPaint.setColor(lineSet.getFillColor());
                    // The alpha is fixed at 85, which is the library's default, but any
                    // setFillAlpha value is ignored.
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                    mPaint.setAlpha(255);
                }
            }
            line.setColor(set.getColor());
            line.setStrokeWidth(dp(lineSet != null ? lineSet.getLineWidth() : 1f));
            canvas.drawPath(path, line);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                PointF p = point(area, e);
                if (lineSet != null && lineSet.isDrawCirclesEnabled()) {
                    mPaint.setColor(lineSet.getCircleColor());
                    // Half the radius is drawn. In the library, getCircleRadius is the circle's
                    // radius in dp.
                    canvas.drawCircle(p.x, p.y, dp(lineSet.getCircleRadius()) / 2f, mPaint);
                }
                // A label goes under every entry of the first set only. The library places x
                // labels by label count and granularity, whatever the entries are.
                if (labelsShown() && s == 0) {
                    canvas.drawText(mXAxis.getFormattedLabel(e.getX()), p.x,
                            area.bottom + dp(mXAxis.getYOffset()) + label.getTextSize(), label);
                }
            }
        }
        drawBorders(canvas, area);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF area = contentRect();
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(point(area, e).x - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}

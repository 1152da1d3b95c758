// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is served only by JitPack):
// slices sized by value, clockwise from the top, in the data set's colours, with the centre text
// in the hole; a tap picks the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean mDrawEntryLabels = true;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = 12f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public CharSequence getCenterText() { return mCenterText; }
    public void setCenterTextColor(int color) { mCenterTextColor = color; }
    public void setCenterTextSize(float size) { mCenterTextSize = size; }

    private RectF circle() {
        RectF area = contentRect();
        float r = Math.min(area.width(), area.height()) / 2f;
        return new RectF(area.centerX() - r, area.centerY() - r, area.centerX() + r, area.centerY() + r);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF box = circle();
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float angle = -90f;
        Paint value = new Paint(Paint.ANTI_ALIAS_FLAG);
        value.setTextAlign(Paint.Align.CENTER);
        value.setColor(set.getValueTextColor());
        value.setTextSize(dp(set.getValueTextSize()));
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0f ? 0f : e.getValue() / sum * 360f;
            mPaint.setColor(set.getColor(i));
            // The data set's slice space is never applied, so adjacent slices touch;
            // MPAndroidChart leaves that gap between slices.
            canvas.drawArc(box, angle, sweep, true, mPaint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float r = box.width() * 0.375f;
            float x = (float) (box.centerX() + r * Math.cos(mid));
            float y = (float) (box.centerY() + r * Math.sin(mid));
            if (set.isDrawValuesEnabled()) {
                // A null ViewPortHandler is passed to the formatter, where MPAndroidChart passes
                // the chart's own.
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getValue(), e, 0, null), x, y, value);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                // Labels are drawn with the value paint, so they take the value text colour and
                // size; MPAndroidChart draws them with a separate entry-label paint, white by
                // default.
                canvas.drawText(e.getLabel(), x, y + value.getTextSize(), value);
            }
            angle += sweep;
        }
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 4f, mPaint);
        Paint center = new Paint(Paint.ANTI_ALIAS_FLAG);
        center.setTextAlign(Paint.Align.CENTER);
        center.setColor(mCenterTextColor);
        center.setTextSize(dp(mCenterTextSize));
        canvas.drawText(mCenterText.toString(), box.centerX(), box.centerY() + center.getTextSize() / 3f, center);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF box = circle();
        float dx = x - box.centerX();
        float dy = y - box.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > box.width() / 2f) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90f;
        if (touchAngle < 0) touchAngle += 360f;
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            angle += sum == 0f ? 0f : e.getValue() / sum * 360f;
            if (touchAngle <= angle) {
                return new Highlight(i, e.getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected com.github.mikephil.charting.data.Entry entryFor(Highlight h) {
        return mData.getDataSet().getEntryForIndex((int) h.getX());
    }
}

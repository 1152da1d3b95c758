// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is served only by JitPack):
// the base of bar and line charts: left and right y axes, borders, and zoom/drag switches
// (this stand-in never zooms or drags).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDrawGridBackground = false;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDrawBorders = false;
    protected float mBorderWidth = 1f;
    protected int mBorderColor = Color.BLACK;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }
    /**
     * This value is stored only: no grid background is drawn. The library fills the content area
     * with a grey background when this is on.
     */
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setBorderWidth(float width) { mBorderWidth = width; }
    public void setBorderColor(int color) { mBorderColor = color; }

    /** Lowest y shown: the left axis minimum if set, else the data's (never above 0). */
    protected float yMin() {
        // The range comes from the left axis alone, with no top or bottom spacing. The library
        // honours each set's axis dependency and adds 10 percent space by default.
        return mAxisLeft.getAxisMinimum(Math.min(0f, mData.getYMin()));
    }

    protected float yMax() {
        float max = mAxisLeft.getAxisMaximum(mData.getYMax());
        return max <= yMin() ? yMin() + 1f : max;
    }

    protected void drawBorders(Canvas canvas, RectF area) {
        if (mDrawBorders) {
            Paint p = new Paint();
            p.setStyle(Paint.Style.STROKE);
            p.setColor(mBorderColor);
            p.setStrokeWidth(dp(mBorderWidth));
            canvas.drawRect(area, p);
        }
    }
}

/*
 * Draws an icon text view over a filled circle with a ring around it. draw paints the outer stroke
 * circle, then a smaller fill circle inset by the stroke width, then the normal text on top
 * through the super draw, which the instrumentation hook skips while it records. Colors come from
 * resources when the fields initialize, and the setters change them later by updating the paints
 * that the next draw uses.
 */
package com.syvalix.cincagent.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;

import com.syvalix.cincagent.R;
import com.fullstory.instrumentation.FSDraw;
import com.fullstory.instrumentation.InstrumentInjector;
import com.joanzapata.iconify.widget.IconTextView;

public class CircularTextView extends IconTextView implements FSDraw {

    /**
     * Field initializers run after the super constructor, so getContext() is already set here.
     */
    private int circleColor = getColorCompat(R.color.cinc_consumer_green);
    private int strokeColor = getColorCompat(R.color.cinc_crm_blue);
    private Paint circlePaint;
    private Paint strokePaint;
    private float strokeWidth;
    private int radius;
    private int viewHeight;

    public CircularTextView(Context context) {
        super(context);

        init();
    }

    /**
     * API 23 and up uses the theme-aware overload with no theme; older versions use the
     * single-argument form.
     */
    private int getColorCompat(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getContext().getResources().getColor(color, null);
        } else {
            return getContext().getResources().getColor(color);
        }
    }

    /**
     * Initializes the paints used in draw
     */
    private void init() {
        this.circlePaint = new Paint();
        this.circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.circlePaint.setColor(this.circleColor);

        this.strokePaint = new Paint();
        this.strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setColor(this.strokeColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // Both center coordinates come from the height, so in a wider view the circle touches the
        // left edge; e.g. a height of 90 gives center (45, 45) and radius 45.
        this.viewHeight = this.getHeight();
        this.radius = this.getHeight() / 2;
        // Draw the stroke (outer circle)
        canvas.drawCircle(this.viewHeight / 2, this.viewHeight / 2, radius, this.strokePaint);
        // Draw the inner circle, with radius adjusted for the stroke width
        canvas.drawCircle(this.viewHeight / 2, this.viewHeight / 2, radius-this.strokeWidth, this.circlePaint);
        // Text is drawn last so it sits on top of both circles.
        fsSuperDraw_fd341a7f0f516f012fcfd10737d445fe(canvas);
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        this.circlePaint.setColor(this.circleColor);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        this.strokePaint.setColor(this.strokeColor);
    }

    /**
     * Converts dp to pixels; e.g. 2 dp at density 3.0 gives 6 px, so with radius 45 the fill
     * circle gets radius 39 and a 6 px ring shows. Until this is called the width is 0 and the
     * fill circle covers the stroke circle completely.
     */
    public void setStrokeWidth(int dp) {

        float d = getContext().getResources().getDisplayMetrics().density;
        this.strokeWidth = dp * d;
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.init();
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.init();
    }

    public void fsSuperDraw_fd341a7f0f516f012fcfd10737d445fe(Canvas canvas) {
        // When the injector reports it is recording this draw, the normal text drawing is skipped.
        if (InstrumentInjector.isRecordingDraw(this, canvas)) {
            return;
        }
        super.draw(canvas);
    }

}

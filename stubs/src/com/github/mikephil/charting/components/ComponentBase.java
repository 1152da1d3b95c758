// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is served only by JitPack):
// the shared settings of a chart part.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public void setXOffset(float xOffset) { mXOffset = xOffset; }
    public float getXOffset() { return mXOffset; }
    public void setYOffset(float yOffset) { mYOffset = yOffset; }
    public float getYOffset() { return mYOffset; }
    /**
     * Stores the size as given; MPAndroidChart clamps it to 6–24 dp and converts it to pixels.
     */
    public void setTextSize(float size) { mTextSize = size; }
    public float getTextSize() { return mTextSize; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
}

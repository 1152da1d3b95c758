// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is served only by JitPack):
// the legend: its entries (custom ones if set) and how they are drawn.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Only stores these settings, with MPAndroidChart's defaults; unlike the library's Legend, it
 * never measures its entries or works out its size for drawing.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private List<LegendEntry> mCustomEntries = new ArrayList<>();
    private boolean mIsLegendCustom = false;
    private LegendForm mShape = LegendForm.SQUARE;
    private float mFormSize = 8f;
    private float mXEntrySpace = 6f;
    private boolean mWordWrapEnabled = false;

    public void setCustom(List<LegendEntry> entries) {
        mCustomEntries = new ArrayList<>(entries);
        mIsLegendCustom = true;
    }

    public void setCustom(LegendEntry[] entries) {
        setCustom(java.util.Arrays.asList(entries));
    }

    public void resetCustom() { mIsLegendCustom = false; }
    public boolean isLegendCustom() { return mIsLegendCustom; }
    public List<LegendEntry> getCustomEntries() { return mCustomEntries; }
    public void setForm(LegendForm shape) { mShape = shape; }
    public LegendForm getForm() { return mShape; }
    public void setFormSize(float size) { mFormSize = size; }
    public float getFormSize() { return mFormSize; }
    public void setXEntrySpace(float space) { mXEntrySpace = space; }
    public float getXEntrySpace() { return mXEntrySpace; }
    public void setWordWrapEnabled(boolean enabled) { mWordWrapEnabled = enabled; }
    public boolean isWordWrapEnabled() { return mWordWrapEnabled; }
}

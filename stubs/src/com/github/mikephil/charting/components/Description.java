// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is served only by JitPack):
// the chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}

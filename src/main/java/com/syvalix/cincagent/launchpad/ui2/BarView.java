/*
 * Bar chart display driven by BarPresenter: description, bar data with labels, and a details
 * toggle.
 */
package com.syvalix.cincagent.launchpad.ui2;

import com.github.mikephil.charting.data.BarData;

import java.util.ArrayList;

public interface BarView {
    void setDescription(String description);
    void setChartData(BarData dataSets, ArrayList<String> labels);

    void showDetails();
    void hideDetails();
}

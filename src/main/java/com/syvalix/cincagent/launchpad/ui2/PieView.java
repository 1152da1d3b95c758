/*
 * Pie chart display fed by PiePresenter: pie data, one legend entry per slice, a title, and a
 * query toggle.
 */
package com.syvalix.cincagent.launchpad.ui2;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;

import java.util.List;

public interface PieView {
    void setChartData(PieData pieData, List<LegendEntry> dataSets);

    void showQuery();
    void hideQuery();

    void setTitle(String title);
}

/*
 * Display side driven by LinePresenter: title, line data with labels, and a query toggle.
 */
package com.syvalix.cincagent.launchpad.ui2;

import java.util.List;

public interface LineView {
    void setTitle(String title);
    void setChartData(com.github.mikephil.charting.data.LineDataSet lineData, List<String> labels);

    void showQuery();
    void hideQuery();
}

package com.syvalix.cincagent.launchpad.ui2;

import com.github.mikephil.charting.components.f_2;

import d.f.b.a.c.t;

import java.util.List;

/**
 * View side of a pie chart with custom legend entries.
 */
public interface PieView {
    void setChartData(t pieData, List<f_2> dataSets);

    void showQuery();
    void hideQuery();

    void setTitle(String title);
}

package com.syvalix.cincagent.launchpad.ui2;

import d.f.b.a.c.a;

import java.util.ArrayList;

/**
 * View side of a bar chart, driven by BarPresenter.
 */
public interface BarView {
    void setDescription(String description);
    void setChartData(a dataSets, ArrayList<String> labels);

    void showDetails();
    void hideDetails();
}

package com.syvalix.cincagent.launchpad.ui2;

import java.util.List;

/**
 * View side of a line chart, driven by LinePresenter.
 */
public interface LineView {
    void setTitle(String title);
    void setChartData(d.f.b.a.c.q lineData, List<String> labels);

    void showQuery();
    void hideQuery();
}

/*
 * Turns a section's data list into a line chart. Each data section becomes a point whose x is its
 * index and whose y is its value, and its x title becomes the label at that same index. The graph
 * title names both the data set and the view.
 */
package com.syvalix.cincagent.launchpad.ui2;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LinePresenter implements ChartRenderer {
    private final LineView view;

    public LinePresenter(LineView view){
        this.view = view;
    }

    @Override
    public void present(LaunchpadSection model) {
        //Render line graph
        final List<LaunchpadDataSection> sections = model.getData();
        // model.getData() must be non-null, since its size is read here without a check.
        final ArrayList<Entry> chartData = new ArrayList<>(sections.size());
        final ArrayList<String> labels = new ArrayList<>(sections.size());

        for (int i=0;i<model.getData().size();i++){
            chartData.add(new Entry(i,sections.get(i).getValue()));
            labels.add(sections.get(i).getxTitle());
        }

        // With no points the chart data is left as it was, but the title and the query toggle
        // below still update.
        if (chartData.size() > 0){
            final LineDataSet lineData = new LineDataSet(chartData,model.getGraphTitle());
            view.setChartData(lineData,labels);
        }

        view.setTitle(model.getGraphTitle());

        //Add clicks on chart if we have a query string in the details
        if (model.getData().size() > 0 && model.getData().get(0).getQueryString() != null) {
            view.showQuery();
        } else {
            view.hideQuery();
        }
    }
}

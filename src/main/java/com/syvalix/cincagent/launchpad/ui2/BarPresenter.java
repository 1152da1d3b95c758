/*
 * Fills a bar chart view from a launchpad section: the title becomes the chart description, and
 * each data section becomes one bar with its own color and label. A details control is shown only
 * when the first data section carries a query string. Bars are built in reverse list order, so the
 * last data section is drawn at x 0.
 */
package com.syvalix.cincagent.launchpad.ui2;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.fullstory.instrumentation.InstrumentInjector;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class BarPresenter implements ChartRenderer {
    private final BarView barView;

    public BarPresenter(BarView view){
        barView = view;
    }

    @Override
    public void present(LaunchpadSection model){

        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList<String> labels = new ArrayList<>();

        if (model.getTitle() != null) {
            barView.setDescription(model.getTitle());
        }

        List<LaunchpadDataSection> sections = model.getData();
        if (sections != null && sections.size() > 0){

            //Format for reverse order
            float pos = 0;
            try {
                // The loop walks the list backwards while pos counts up. For sections A, B and C
                // this puts C at x 0, B at 1 and A at 2, and the labels list follows the same
                // order so that label i names the bar at x i. Each entry keeps its data section
                // attached as entry data.
                for (int i = sections.size() - 1; i >= 0 ; i--) {
                    if (sections.get(i).getColor() != null) {
                        colors.add(ColorTemplate.rgb(sections.get(i).getColor()));
                    } else {
                        colors.add(ColorTemplate.rgb("#000000"));
                    }
                    labels.add(sections.get(i).getTitle());
                    entries.add(new BarEntry(pos,sections.get(i).getValue(),sections.get(i)));
                    pos++;
                }
            } catch (Exception e) {
                // If any section fails to convert, the whole chart is dropped and the method
                // returns before the details toggle runs.
                InstrumentInjector.log_e("BarPresenter","Data Error " + e);
                return;
            }
            BaseDataSet<BarEntry> dataSet = new BarDataSet(entries,"");
            dataSet.setColors(colors);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);

            barView.setChartData(data,labels);
        }

        //Add clicks on chart if we have a query string in the details
        if (sections != null && sections.size() > 0 && model.getData().get(0).getQueryString() != null) {
            barView.showDetails();
        } else {
            barView.hideDetails();
        }
    }
}

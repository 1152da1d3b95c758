/*
 * Builds a pie chart from a section's data, keeping at most 20 slices chosen by highest percent.
 * Each slice gets its section's color, its percent as the value, and a circle legend entry whose
 * label is padded or cut to 12 characters. The view then receives the pie data, the legends and
 * the graph title together. The query toggle reads the unfiltered model list, so it depends on the
 * first section as received, not on the largest slice.
 */
package com.syvalix.cincagent.launchpad.ui2;

import android.graphics.Color;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.fullstory.instrumentation.InstrumentInjector;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PiePresenter implements ChartRenderer {
    protected final PieView pieView;

    public PiePresenter(PieView view){
        this.pieView = view;
    }

    /**
     * Top sections according to percent.
     */
    private List<LaunchpadDataSection> topSections(List<LaunchpadDataSection> sections) {
        //Restrict list size to top 20
        if (sections.size() > 20){
            // Above 20 sections, a copy is sorted by percent with the largest first, and its first
            // 20 are kept, so the caller's list is not reordered. At 20 or fewer, the list comes
            // back in its original order.
            List<LaunchpadDataSection> sortedList = new ArrayList<>(sections.size());
            sortedList.addAll(sections);
            Collections.sort(sortedList,(o1,o2) -> {
                // Descending order: a larger percent sorts earlier, and equal boxed percents
                // compare as 0.
                if (o1.getPercent().floatValue() > o2.getPercent().floatValue())
                    return -1;
                else if (o1.getPercent().equals(o2.getPercent()))
                    return 0;
                else
                    return 1;
            });
            sections = sortedList.subList(0,20);
        }
        return sections;
    }

    @Override
    public void present(LaunchpadSection model) {

        final List<LaunchpadDataSection> sections = topSections(model.getData());

        //Data collections
        final ArrayList<Integer> colors = new ArrayList<>(sections.size());
        final ArrayList<PieEntry> entries = new ArrayList<PieEntry>(sections.size());
        final ArrayList<LegendEntry> legends = new ArrayList<LegendEntry>(sections.size());


        // An empty list skips both the chart and the title, but the query toggle below still runs.
        if (sections.size() > 0){
            try {

                for (LaunchpadDataSection data : sections){
                    int color;
                    if (data.getColor() != null) {
                        color = ColorTemplate.rgb(data.getColor());
                    } else {
                        color = ColorTemplate.rgb("#000000");
                    }
                    colors.add(color);

                    //Legend Handling
                    String title = data.getTitle().toLowerCase();
                    int length = title.length();
                    LegendEntry legend = new LegendEntry();
                    legend.form = Legend.LegendForm.CIRCLE;
                    legend.formColor = color;
                    legend.formSize = 17f;

                    // Labels are lower-cased and made exactly 12 characters long. A 10-character
                    // title such as "sold leads" gets two trailing spaces, an 18-character title
                    // keeps its first 9 characters plus "...", and a 12-character title stays as
                    // it is.
                    if (length < 12) {
                        legend.label = title;
                        for (int i = length; i < 12; ++i) {
                            legend.label = legend.label + " ";
                        }
                    } else if (length > 12) {
                        title = title.substring(0, 9);
                        title = title + "...";
                        legend.label = title;
                    } else {
                        legend.label = title;
                    }
                    legends.add(legend);

                    // The slice value is the percent, and the label keeps the title's original
                    // case. The data section is attached as the entry's data.
                    entries.add(new PieEntry(data.getPercent().floatValue(),data.getTitle(),data));
                }
            } catch (Exception e) {
                // A failing section, such as one with no title or no percent, aborts the whole
                // chart before the query toggle runs.
                InstrumentInjector.log_e("PiePresenter","Data Error " + e);
                return;
            }

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setColors(colors);
            dataSet.setLabel("");

            //Pie data ( with percent)
            PieData pieData = new PieData(dataSet);
            pieData.setValueTextSize(16f); // Main text size
            pieData.setValueTextColor(Color.WHITE); // Text color
            // A slice shows its value rounded to a whole number only when it is above 2. For
            // example, 2.0 shows nothing and 37.8 shows 38.
            pieData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
                if (value > 2){
                    DecimalFormat format = new DecimalFormat("0");
                    return format.format(value);
                } else {
                    return "";
                }
            });

            dataSet.setSliceSpace(1.0f);

            //Render the view
            pieView.setChartData(pieData,legends);
            pieView.setTitle(model.getGraphTitle());
        }

        //Add clicks on chart if we have a query string in the details
        if (model.getData().size() > 0 && model.getData().get(0).getQueryString() != null) {
            pieView.showQuery();
        } else {
            pieView.hideQuery();
        }
    }
}

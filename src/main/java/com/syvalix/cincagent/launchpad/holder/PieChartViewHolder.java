/*
 * Displays a pie chart with its title as centre text and a custom legend of at most five entries.
 * Slice labels are turned off, so the legend identifies the slices. Tapping a slice that carries a
 * LaunchpadDataSection with a query string starts LaunchpadDetailActivity. The query and id are
 * passed as extras.
 */
package com.syvalix.cincagent.launchpad.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.ui2.PieView;
import com.syvalix.cincagent.launchpad.detail.LaunchpadDetailActivity;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.github.mikephil.charting.charts.PieChart;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChartViewHolder extends com.afollestad.sectionedrecyclerview.SectionedViewHolder implements PieView {

    /**
     * The item view's context, used to build and start the detail activity intent.
     */
    private final Context context;
    private PieChart pieChart;

    public PieChartViewHolder(View itemView) {
        super(itemView);
        pieChart = itemView.findViewById(R.id.pieChart);
        context = itemView.getContext();
    }

    @Override
    public void setChartData(PieData data, List<LegendEntry> legendEntries) {
        pieChart.getDescription().setEnabled(false);

        // The legend is capped at five entries: 8 entries keep the first 5, and 3 entries keep all
        // 3.
        List<LegendEntry> entries = legendEntries.subList(0, legendEntries.size() > 5 ? 5 : legendEntries.size());

        Legend legend = pieChart.getLegend();
        legend.setWordWrapEnabled(true);
        // A custom legend replaces the one generated from the data, so it follows the supplied
        // entries and their order.
        legend.setCustom(entries);
        legend.setXEntrySpace(64f);
        legend.setYOffset(16f);
        legend.setTextSize(17f);



        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(17f);


        pieChart.setData(data);
        // Slice labels are off, so readers rely on the legend built above.
        pieChart.setDrawEntryLabels(false);

        pieChart.setNoDataText("No Data to Plot Chart");

        pieChart.notifyDataSetChanged();
        pieChart.invalidate();

        // Each call replaces the previous listener, so taps act on the latest bound data.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                if(entry.getData() instanceof LaunchpadDataSection) {
                    LaunchpadDataSection segment = ((LaunchpadDataSection) entry.getData());
                    if(segment.getQueryString()!=null) {
                        Intent myIntent = new Intent(context, LaunchpadDetailActivity.class);

                        Bundle bundle = new Bundle();
                        // The query goes under "detailDisclosure" and the id under "detailId".
                        // Renaming a key here changes what the detail screen receives.
                        bundle.putString("detailDisclosure", segment.getQueryString());
                        bundle.putString("detailId", segment.getId());
                        myIntent.putExtras(bundle);
                        context.startActivity(myIntent);
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void showQuery() {
        // Touch must be on for slice selection, and so for opening the detail screen.
        pieChart.setTouchEnabled(true);
    }

    @Override
    public void hideQuery() {
        pieChart.setTouchEnabled(false);
    }

    @Override
    public void setTitle(String title) {
        // The title is drawn in the pie's centre, in grey at size 17.
        pieChart.setCenterText(title);
        pieChart.setCenterTextColor(Color.GRAY);
        pieChart.setCenterTextSize(17f);
    }
}

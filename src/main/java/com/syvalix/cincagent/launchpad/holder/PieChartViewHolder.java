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

import d.f.b.a.c.o;
import d.f.b.a.c.t;

import java.util.List;

/**
 * Pie chart row. Tapping a slice opens LaunchpadDetailActivity for that slice.
 */
public class PieChartViewHolder extends d.a.a.e_2 implements PieView {

    private final Context context;
    private PieChart pieChart;

    public PieChartViewHolder(View itemView) {
        super(itemView);
        pieChart = itemView.findViewById(R.id.pieChart);
        context = itemView.getContext();
    }

    @Override
    public void setChartData(t data, List<com.github.mikephil.charting.components.f_2> legendEntries) {
        pieChart.getDescription().g(false);

        // Legend shows at most the first five entries: 8 give 5, and 3 give all 3. subList is a
        // view, so the source list must not change size while it is in use.
        List<com.github.mikephil.charting.components.f_2> entries = legendEntries.subList(0, legendEntries.size() > 5 ? 5 : legendEntries.size());

        com.github.mikephil.charting.components.e_2 legend = pieChart.getLegend();
        legend.L(true);
        legend.H(entries);
        legend.M(64f);
        legend.j(16f);
        legend.i(17f);



        legend.J(com.github.mikephil.charting.components.e_2.c_2.CIRCLE);
        legend.K(17f);


        pieChart.setData(data);
        pieChart.setDrawEntryLabels(false);

        pieChart.setNoDataText("No Data to Plot Chart");

        pieChart.s();
        pieChart.invalidate();

        pieChart.setOnChartValueSelectedListener(new d.f.b.a.g.d_2() {
            @Override
            public void a(o entry, d.f.b.a.e.d_2 highlight) {
                if(entry.a() instanceof LaunchpadDataSection) {
                    LaunchpadDataSection segment = ((LaunchpadDataSection) entry.a());
                    // Slices without a LaunchpadDataSection, or with a null query string, open
                    // nothing.
                    if(segment.getQueryString()!=null) {
                        Intent myIntent = new Intent(context, LaunchpadDetailActivity.class);

                        Bundle bundle = new Bundle();
                        // The activity receives only these two extras: the query under
                        // "detailDisclosure" and the section id under "detailId".
                        bundle.putString("detailDisclosure", segment.getQueryString());
                        bundle.putString("detailId", segment.getId());
                        myIntent.putExtras(bundle);
                        context.startActivity(myIntent);
                    }
                }
            }

            @Override
            public void b() {

            }
        });
    }

    @Override
    public void showQuery() {
        pieChart.setTouchEnabled(true);
    }

    @Override
    public void hideQuery() {
        pieChart.setTouchEnabled(false);
    }

    @Override
    public void setTitle(String title) {
        // The title is drawn as the chart's centre text, grey at size 17.
        pieChart.setCenterText(title);
        pieChart.setCenterTextColor(Color.GRAY);
        pieChart.setCenterTextSize(17f);
    }
}

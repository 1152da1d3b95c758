/*
 * Shows a pie chart through the PieChartViewHolder base class, then turns the chart's legend off
 * after the base has applied the data and legend entries.
 */
package com.syvalix.cincagent.launchpad.detail2;

import android.view.View;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.holder.PieChartViewHolder;
import com.syvalix.cincagent.launchpad.ui2.PieView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;

import java.util.List;

public class ChartViewHolder extends PieChartViewHolder implements PieView{
    private PieChart chart;

    public ChartViewHolder(View itemView) {
        super(itemView);
        chart = itemView.findViewById(R.id.pieChart);

    }

    @Override
    public void setChartData(PieData data, List<LegendEntry> sliceEntries) {
        super.setChartData(data, sliceEntries);
        // Placed after the super call, so disabling the legend is the last legend setting applied.
        chart.getLegend().setEnabled(false);
    }
}

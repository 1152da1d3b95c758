/*
 * Binds a horizontal bar chart and an optional section header for one row of a sectioned recycler
 * list. The two constructors set exactly one of the two listener fields, and that choice decides
 * what a bar tap does. setChartData styles the axes, attaches the data and installs a tap
 * listener. The listener reads a LaunchpadDataSection from the tapped entry and routes its query
 * string by the section id. showDetails and hideDetails switch chart touch on or off, which
 * controls whether taps reach that listener.
 */
package com.syvalix.cincagent.launchpad.holder;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadActionListener;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadDetailListener;
import com.syvalix.cincagent.launchpad.ui2.BarView;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class BarChartViewHolder extends com.afollestad.sectionedrecyclerview.SectionedViewHolder implements BarView {
    /**
     * Set only by the first constructor. When non-null it takes precedence in the tap listener and
     * receives both segment and data clicks.
     */
    private final LaunchpadActionListener detailNavigator;
    /**
     * Set only by the second constructor. It is consulted only when detailNavigator is null, and
     * only for ids containing both "pipeline" and "agent".
     */
    private final LaunchpadDetailListener chartCallback;

    /**
     * The layout may lack the header views, so findViewById can leave these null; setDescription
     * checks each one before use.
     */
    private TextView sectionHeader;
    private View sectionHeaderDivider;

    private HorizontalBarChart barChart;

    public BarChartViewHolder(View itemView, LaunchpadActionListener detailNavigator) {
        super(itemView);
        barChart = itemView.findViewById(R.id.barChart);
        sectionHeader = itemView.findViewById(R.id.section_header);
        sectionHeaderDivider = itemView.findViewById(R.id.section_header_divider);

        this.detailNavigator = detailNavigator;
        this.chartCallback = null;
    }

    public BarChartViewHolder(View itemView, LaunchpadDetailListener callback) {
        super(itemView);
        barChart = itemView.findViewById(R.id.barChart);
        sectionHeader = itemView.findViewById(R.id.section_header);
        sectionHeaderDivider = itemView.findViewById(R.id.section_header_divider);

        this.detailNavigator = null;
        this.chartCallback = callback;
    }


    @Override
    public void showDetails() {
        // Chart value selection needs touch, so this makes the listener installed by setChartData
        // reachable.
        barChart.setTouchEnabled(true);
    }

    @Override
    public void hideDetails() {
        barChart.setTouchEnabled(false);
    }

    @Override
    public void setDescription(String desc) {
        // The divider and the header are shown independently, each only if it was found in the
        // layout.
        if(sectionHeaderDivider!=null) {
            sectionHeaderDivider.setVisibility(View.VISIBLE);
        }
        if(sectionHeader!=null) {
            sectionHeader.setVisibility(View.VISIBLE);
            sectionHeader.setText(desc);
        }
    }

    @Override
    public void setChartData(BarData data, final ArrayList<String> labels) {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        // Bars sit at x positions 0, 1, 2 and so on. The cast turns a position into a list index,
        // so the bar at x = 2 is labelled labels.get(2); labels needs an entry for every position
        // drawn.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return labels.get((int) value);
            }
        });
        xAxis.setYOffset(5f);
        // Granularity 1 stops the axis from labelling in-between positions such as 1.5, which the
        // cast would map to the same label as 1.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(14f);


        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setEnabled(false);
        // Both value axes are hidden but still pin their minimum to 0, so bars grow from zero
        // instead of from the smallest value.
        axisLeft.setAxisMinimum(0f);

        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawLabels(false);
        axisRight.setAxisMinimum(0f);

        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        barChart.getLegend().setEnabled(false);

        // Zero decimals, so a value of 12.0 is drawn as "12".
        data.setValueFormatter(new DefaultValueFormatter(0));
        barChart.setData(data);

        barChart.setNoDataText("No Data to Plot Chart");

        barChart.setDragEnabled(false);
        // setNestedScrollingEnabled exists on View only from API 21 (Lollipop).
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            barChart.setNestedScrollingEnabled(false);
        }
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        // notifyDataSetChanged recomputes the chart's ranges from the new data, and invalidate
        // redraws it.
        barChart.notifyDataSetChanged();
        barChart.invalidate();

        // Each call replaces the previous listener, so a recycled holder reacts only to its latest
        // data.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // Only entries carrying a LaunchpadDataSection payload with a non-null query
                // react; all other taps are ignored.
                if(entry.getData() instanceof LaunchpadDataSection) {
                    if(detailNavigator!=null) {
                        LaunchpadDataSection segment = ((LaunchpadDataSection) entry.getData());
                        if(segment.getQueryString()!=null) {
                            // An id such as "agent-pipeline" contains both words and goes to
                            // onSegmentClicked titled "Pipeline". An id such as "team-pipeline"
                            // falls to onDataClicked titled "Team Pipeline".
                            if(segment.getId().contains("pipeline") && segment.getId().contains("agent")) {
                                detailNavigator.onSegmentClicked(segment.getQueryString(), "Pipeline");
                            }else {
                                detailNavigator.onDataClicked(segment.getQueryString(), "Team Pipeline");
                            }
                        }
                    } else if (chartCallback!=null) {
                        LaunchpadDataSection segment = ((LaunchpadDataSection) entry.getData());
                        if(segment.getQueryString()!=null) {
                            // In detail-callback mode, segments whose id lacks either word do
                            // nothing.
                            if(segment.getId().contains("pipeline") && segment.getId().contains("agent")) {
                                String query = segment.getQueryString();

                                chartCallback.onSectionClicked(query);
                            }

                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }
}

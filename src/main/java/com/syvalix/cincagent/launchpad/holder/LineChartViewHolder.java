/*
 * Displays one line chart with a title. Styling that does not depend on data is applied once in
 * the constructor. setChartData styles the supplied data set, pads the value range and installs a
 * bounds-checked label formatter before attaching the data. showQuery and hideQuery switch chart
 * touch on or off.
 */
package com.syvalix.cincagent.launchpad.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.ui2.LineView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChartViewHolder extends com.afollestad.sectionedrecyclerview.SectionedViewHolder implements LineView {

    /**
     * Taken from the item view; used to resolve colours and the fill drawable.
     */
    private final Context context;
    private LineChart lineChart;

    private TextView chartTitle;

    public LineChartViewHolder(View itemView) {
        super(itemView);
        lineChart = itemView.findViewById(R.id.chart);
        chartTitle = itemView.findViewById(R.id.chart_title);
        context = itemView.getContext();

        // This runs once per holder because none of these settings depend on the data; a rebind
        // goes only through setChartData.
        configureChart();
    }

    private void configureChart() {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(16f);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.cinc_grey_background));


        // Both value axes stay enabled but draw no line or labels; setChartData later sets the
        // left axis range.
        AxisBase leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);

        AxisBase rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);
        // The extra bottom offset leaves room for the 16-size x axis labels under the plot.
        lineChart.setExtraBottomOffset(15f);

        lineChart.setDrawBorders(true);
        lineChart.setBorderWidth(0.5f);
        lineChart.setBorderColor(ContextCompat.getColor(context, R.color.cinc_stone_grey));

        lineChart.getDescription().setEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);

        lineChart.getLegend().setEnabled(false);

        lineChart.setNoDataText("No Data to Plot Chart");
    }


    @Override
    public void setTitle(String title) {
        // The title view is optional in the layout.
        if(chartTitle!=null) {
            chartTitle.setVisibility(View.VISIBLE);
            chartTitle.setText(title);
        }
    }

    @Override
    public void setChartData(LineDataSet lineDataSet, List<String> labels) {
        // Each point is drawn as a solid circle of radius 10, with its value printed above it.
        lineDataSet.setValueTextSize(16f);
        lineDataSet.setCircleRadius(10f);
        lineDataSet.setDrawCircleHole(false);

        lineDataSet.setDrawFilled(true);
        lineDataSet.setLineWidth(4f);
        lineDataSet.setCircleColor(Color.rgb(189, 195, 199));
        lineDataSet.setColor(Color.rgb(26, 188, 156));

        // Two fill paths: a drawable loaded through context, or a colour resolved from a resource.
        if (Utils.getSDKInt() >= 18) {
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.consumergreen_fill));
        } else {
            lineDataSet.setFillColor(ContextCompat.getColor(context, R.color.cinc_consumer_green));
        }

        // The single data set is wrapped so that value colour and formatting apply to the whole
        // chart.
        LineData dataSets = new LineData(lineDataSet);

        dataSets.setValueTextColor(ContextCompat.getColor(context, R.color.cinc_stone_grey));
        // Zero decimals, so 42.0 is drawn as "42".
        dataSets.setValueFormatter(new DefaultValueFormatter(0));

        AxisBase axis = lineChart.getXAxis();

        AxisBase yAxis = lineChart.getAxisLeft();

        // The range is padded by 10 units on each side so points and their value text at the
        // extremes are not clipped. With values from 20 to 80, the axis spans 10 to 90.
        yAxis.setAxisMinimum(dataSets.getYMin()-10f);
        yAxis.setAxisMaximum(dataSets.getYMax()+10f);

        axis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                // The axis may ask for positions outside the data, such as -1 or labels.size();
                // those get an empty label instead of an index error.
                int position = (int) value;
                String label = "";
                if(position < labels.size() && position >=0) {
                    label = labels.get((int) value);
                }
                return label;
            }
        });

        // Data is attached last, after the range and the formatter that depend on it are in place.
        lineChart.setData(dataSets);
    }

    @Override
    public void showQuery() {
        // Touch must be on for the chart to respond to taps or highlights.
        lineChart.setTouchEnabled(true);
    }

    @Override
    public void hideQuery() {
        lineChart.setTouchEnabled(false);
    }

}

package com.syvalix.cincagent.launchpad.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.ui2.LineView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.h_2;

import d.f.b.a.c.l;
import d.f.b.a.c.p;
import d.f.b.a.c.q;
import d.f.b.a.i.i_2;

import java.util.List;

/**
 * Line chart row. Styling is applied once per holder in the constructor, and data on each bind.
 */
public class LineChartViewHolder extends d.a.a.e_2 implements LineView {

    /**
     * Kept for loading the fill drawable in setChartData.
     */
    private final Context context;
    private LineChart lineChart;

    private TextView chartTitle;

    public LineChartViewHolder(View itemView) {
        super(itemView);
        lineChart = itemView.findViewById(R.id.chart);
        chartTitle = itemView.findViewById(R.id.chart_title);
        context = itemView.getContext();

        configureChart();
    }

    private void configureChart() {
        h_2 xAxis = lineChart.getXAxis();
        xAxis.Q(h_2.a.BOTTOM);
        xAxis.G(true);
        xAxis.H(true);
        xAxis.J(1f);
        xAxis.i(16f);
        xAxis.h(R.color.cinc_grey_background);


        com.github.mikephil.charting.components.a leftAxis = lineChart.getAxisLeft();
        leftAxis.H(false);
        leftAxis.I(false);

        com.github.mikephil.charting.components.a rightAxis = lineChart.getAxisRight();
        rightAxis.H(false);
        rightAxis.I(false);
        lineChart.setExtraBottomOffset(15f);

        lineChart.setDrawBorders(true);
        lineChart.setBorderWidth(0.5f);
        lineChart.setBorderColor(R.color.cinc_stone_grey);

        lineChart.getDescription().g(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);

        lineChart.getLegend().g(false);

        lineChart.setNoDataText("No Data to Plot Chart");
    }


    @Override
    public void setTitle(String title) {
        if(chartTitle!=null) {
            chartTitle.setVisibility(View.VISIBLE);
            chartTitle.setText(title);
        }
    }

    @Override
    public void setChartData(q lineDataSet, List<String> labels) {
        lineDataSet.k0(16f);
        lineDataSet.h1(10f);
        lineDataSet.i1(false);

        lineDataSet.b1(true);
        lineDataSet.e1(4f);
        lineDataSet.g1(Color.rgb(189, 195, 199));
        lineDataSet.S0(Color.rgb(26, 188, 156));

        // Two fill paths: a drawable loaded through context, or a colour resource id.
        if (i_2.s() >= 18) {
            lineDataSet.d1(ContextCompat.getDrawable(context, R.drawable.consumergreen_fill));
        } else {
            lineDataSet.c1(R.color.cinc_consumer_green);
        }

        l<d.f.b.a.f.b.f_2> dataSets = new p(lineDataSet);

        dataSets.u(R.color.cinc_stone_grey);
        dataSets.t(new d.f.b.a.d.c_2(0));

        com.github.mikephil.charting.components.a axis = lineChart.getXAxis();

        com.github.mikephil.charting.components.a yAxis = lineChart.getAxisLeft();

        // Left axis gets the data's q() minus 10 and o() plus 10. For example, 5 and 40 give -5
        // and 50.
        yAxis.F(dataSets.q()-10f);
        yAxis.E(dataSets.o()+10f);

        axis.M(new d.f.b.a.d.g_2() {
            @Override
            public String a(float value, com.github.mikephil.charting.components.a axisBase) {
                // The cast truncates, so 1.7 maps to label 1. Positions below zero or past the
                // list end get an empty label instead of throwing; with 3 labels, value 3 gives
                // "".
                int position = (int) value;
                String label = "";
                if(position < labels.size() && position >=0) {
                    label = labels.get((int) value);
                }
                return label;
            }
        });

        lineChart.setData(dataSets);
    }

    @Override
    public void showQuery() {
        lineChart.setTouchEnabled(true);
    }

    @Override
    public void hideQuery() {
        lineChart.setTouchEnabled(false);
    }

}

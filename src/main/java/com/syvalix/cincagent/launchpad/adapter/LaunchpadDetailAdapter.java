/*
 * Detail version of the expandable launchpad adapter. It uses the same section list and item-count
 * rule, but different layouts, a plain spacer as header, and an extra view type, 100, for
 * actionable sections. Data-list and bar holders report clicks to the detail listener, while
 * actionable holders get the section action listener. The base item binding still presents each
 * item through its ChartRenderer tag.
 */
package com.syvalix.cincagent.launchpad.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.holder.BarChartViewHolder;
import com.syvalix.cincagent.launchpad.holder.DividerViewHolder;
import com.syvalix.cincagent.launchpad.holder.LineChartViewHolder;
import com.syvalix.cincagent.launchpad.detail2.ActionableSectionViewHolder;
import com.syvalix.cincagent.launchpad.detail2.ChartViewHolder;
import com.syvalix.cincagent.launchpad.detail2.DataSectionViewHolder;
import com.syvalix.cincagent.launchpad.detail2.SpacerViewHolder;
import com.syvalix.cincagent.launchpad.sectionview.SectionActionListener;
import com.syvalix.cincagent.launchpad.ui2.BarPresenter;
import com.syvalix.cincagent.launchpad.ui2.ConsumerPresenter;
import com.syvalix.cincagent.launchpad.ui2.LinePresenter;
import com.syvalix.cincagent.launchpad.ui2.ListPresenter;
import com.syvalix.cincagent.launchpad.ui2.PiePresenter;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import java.util.List;

public class LaunchpadDetailAdapter extends LaunchpadExpandableAdapter {

    private final LaunchpadDetailListener detailListener;
    private final SectionActionListener chartFormatter;

    public LaunchpadDetailAdapter(List<LaunchpadSection> sections, LaunchpadDetailListener detailListener, SectionActionListener chartFormatter) {
        // The base action listener is null; the base paths that would use it, creating holders and
        // binding headers, are overridden here.
        super(sections, null);
        this.detailListener = detailListener;
        this.chartFormatter = chartFormatter;
    }

    // Actionable sections get their own view type
    private int spanForType(String sectionId){
        // Matching ignores case, so "Tasks-Data" gives 100; a null or any other id gives 1, the
        // plain data list.
        if (sectionId!=null && (sectionId.equalsIgnoreCase("agent-recommendations-details-data")
        || sectionId.equalsIgnoreCase("reminders-data")
        || sectionId.equalsIgnoreCase("tasks-data")))
        {
            return 100;
        }
        return 1;

    }

    @Override
    public SectionedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        SectionedViewHolder h;
        // Header views are tagless spacers, and footers are dividers tagged with a
        // ConsumerPresenter. Item types 1 to 4 and 100 each get a presenter tag that the base
        // onBindViewHolder casts to ChartRenderer. Any other type returns null.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launchpad_empty_section_header, parent, false);
                return new SpacerViewHolder(v);
            case VIEW_TYPE_FOOTER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_divider, parent, false);
                h = new DividerViewHolder(v);
                v.setTag(new ConsumerPresenter((DividerViewHolder) h));
                return h;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launchpad_detail_data_segment, parent, false);
                h = new DataSectionViewHolder(v, this.detailListener);
                v.setTag(new ListPresenter((DataSectionViewHolder) h));
                return h;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launchpad_detail_pie_chart, parent, false);
                h = new ChartViewHolder(v);
                v.setTag(new PiePresenter((ChartViewHolder) h));
                return h;
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launchpad_detail_bar_chart, parent, false);
                h = new BarChartViewHolder(v, this.detailListener);
                v.setTag(new BarPresenter((BarChartViewHolder) h));
                return h;
            case 4:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launchpad_detail_line_chart, parent, false);
                h = new LineChartViewHolder(v);
                v.setTag(new LinePresenter((LineChartViewHolder) h));
                return h;
            case 100:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actionable_detail, parent, false);
                h = new ActionableSectionViewHolder(v, this.chartFormatter);
                v.setTag(new ListPresenter((ActionableSectionViewHolder) h));
                return h;
        }

        return null;
    }

    @Override
    public int getItemViewType(int groupPosition, int childPosition, int rowPosition) {
        LaunchpadSection section = this.sections.get(groupPosition);
        int defaultReturn = spanForType(section.getId());

        if (section.getData() != null && childPosition == 0){
            if (section.getGraphMode().equalsIgnoreCase("pie")) {
                return 2;
            }else if (section.getGraphMode().equalsIgnoreCase("bar")){
                return 3;
            }else if (section.getGraphMode().equalsIgnoreCase("chart")){
                return 4;
            }else if (section.getGraphMode().equalsIgnoreCase("none")){
                // Non-empty data gives spanForType here, and empty data falls through to the same
                // default, so "none" never changes the result.
                if (section.getData() != null && section.getData().size() > 0){
                    return spanForType(section.getId());
                }
            }else{
                return  defaultReturn;
            }
        }
        return defaultReturn;
    }

    /**
     * Left empty because the spacer header has no tag, while the base header binding casts the tag
     * to DetailPresenter and adds a click handler.
     */
    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int position, boolean isExpanded) {
    }
}

/*
 * Sectioned recycler adapter over a list of launchpad sections. Each section shows a header, at
 * most one item and a divider footer. The item is a chart or a data list, picked from the
 * section's graph mode. Each view keeps its presenter in its tag. Header binding casts the tag to
 * DetailPresenter, item binding casts it to ChartRenderer, and a header click is passed to the
 * header presenter's handle.
 */
package com.syvalix.cincagent.launchpad.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.holder.BarChartViewHolder;
import com.syvalix.cincagent.launchpad.holder.DividerViewHolder;
import com.syvalix.cincagent.launchpad.holder.LaunchpadHeaderViewHolder;
import com.syvalix.cincagent.launchpad.holder.LineChartViewHolder;
import com.syvalix.cincagent.launchpad.holder.PieChartViewHolder;
import com.syvalix.cincagent.launchpad.holder.SegmentListViewHolder;
import com.syvalix.cincagent.launchpad.ui2.BarPresenter;
import com.syvalix.cincagent.launchpad.ui2.ChartRenderer;
import com.syvalix.cincagent.launchpad.ui2.ConsumerPresenter;
import com.syvalix.cincagent.launchpad.ui2.DetailPresenter;
import com.syvalix.cincagent.launchpad.ui2.LinePresenter;
import com.syvalix.cincagent.launchpad.ui2.ListPresenter;
import com.syvalix.cincagent.launchpad.ui2.PiePresenter;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import java.util.List;

//Extends expandable adapter to allow for lists to expand
public class LaunchpadExpandableAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder> {

    /**
     * Kept by reference and shared with subclasses; a change to the list needs a notify call to
     * appear.
     */
    protected List<LaunchpadSection> sections;

    /**
     * Passed to header presenters and to data-list and bar holders; a subclass may pass null here.
     */
    private final LaunchpadActionListener listener;

    public LaunchpadExpandableAdapter(List<LaunchpadSection> data, LaunchpadActionListener listener) {
        this.sections = data;
        this.listener = listener;
    }

    /**
     * Here the position is the section index captured when the header was bound, so the header's
     * presenter handles that whole section.
     */
    private void onRowClicked(SectionedViewHolder holder, int position, View view) {
        DetailPresenter l = (DetailPresenter) holder.itemView.getTag();
        l.handle(this.sections.get(position));
    }

    @Override
    public SectionedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        SectionedViewHolder h;
        // Headers get a DetailPresenter wired to the action listener, and footers are dividers.
        // The other four types match the mapping noted in getItemViewType. Any unknown type
        // returns null.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launchpad_section_header, parent, false);
                h = new LaunchpadHeaderViewHolder(v);
                v.setTag(new DetailPresenter((LaunchpadHeaderViewHolder) h, this.listener));
                return h;
            case VIEW_TYPE_FOOTER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_divider, parent, false);
                h = new DividerViewHolder(v);
                v.setTag(new ConsumerPresenter((DividerViewHolder) h));
                return new DividerViewHolder(v);
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launchpad_data_segment, parent, false);
                h = new SegmentListViewHolder(v, this.listener);
                v.setTag(new ListPresenter((SegmentListViewHolder) h));
                return h;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launchpad_pie_chart, parent, false);
                h = new PieChartViewHolder(v);
                v.setTag(new PiePresenter((PieChartViewHolder) h));
                return h;
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launchpad_bar_chart, parent, false);
                h = new BarChartViewHolder(v, this.listener);
                v.setTag(new BarPresenter((BarChartViewHolder) h));
                return h;
            case 4:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launchpad_line_chart, parent, false);
                h = new LineChartViewHolder(v);
                v.setTag(new LinePresenter((LineChartViewHolder) h));
                return h;
        }

        return null;
    }


    @Override
    public int getSectionCount() {
        return this.sections.size();
    }

    @Override
    public int getItemCount(int groupPosition) {
        // A section with null or empty data shows only its header and footer. Any non-empty data,
        // say five entries, still gives one item, and that one holder presents the whole section.
        if (this.sections.get(groupPosition).getData()!=null && this.sections.get(groupPosition).getData().size()> 0){
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int groupPosition, int childPosition, int rowPosition) {
        LaunchpadSection section = this.sections.get(groupPosition);
        List<LaunchpadDataSection> data = section.getData();
        // 1 = data segment list, 2 = pie chart, 3 = bar chart, 4 = line chart
        int viewType = 1;
        // Only the first child of a section with data can become a chart. Mode matching ignores
        // case, so "Pie" gives 2. "none" and any other mode keep type 1, the data-segment list.
        if (data != null && childPosition == 0) {
            if (section.getGraphMode().equalsIgnoreCase("pie")) {
                viewType = 2;
            }else if (section.getGraphMode().equalsIgnoreCase("bar")){
                viewType = 3;
            }else if (section.getGraphMode().equalsIgnoreCase("chart")){
                viewType = 4;
            }else if (section.getGraphMode().equalsIgnoreCase("none") && section.getData()!=null){
                section.getData().size();
            }
        }
        return viewType;
    }

    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int position) {
    }

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int position, boolean isExpanded) {
        ((DetailPresenter) holder.itemView.getTag()).bind(this.sections.get(position));
        holder.itemView.setOnClickListener(view -> onRowClicked(holder, position, view));
    }

    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int groupPosition, int childPosition, int listPosition) {
        // An item view with no tag is left unbound; any other tag must be a ChartRenderer, which
        // every item presenter created for item types must therefore be.
        if (holder.itemView.getTag() != null){
            ((ChartRenderer) holder.itemView.getTag()).present(this.sections.get(groupPosition));
        }

    }
}

/*
 * Builds the list of lead filter rows: three fixed rows for sort, pipeline and labels, then one
 * row for each filter group that has at least one filter of a type listed in
 * FiltersFragment.FilterType. The groups are read from LeadFilter once, in the constructor.
 * Binding reads the current sort, pipeline, label and FilterManager state each time, so
 * notifyDataSetChanged refreshes the texts. Tapping sort opens a dialog that writes the choice
 * back into LeadFilter. The other rows start PipelineActivity, LabelsActivity or
 * LeadFiltersActivity with the group's id.
 */
package com.syvalix.cincagent.leads.details.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.LabelsActivity;
import com.syvalix.cincagent.leads.details.LeadFiltersActivity;
import com.syvalix.cincagent.leads.details.PipelineActivity;
import com.syvalix.cincagent.leads.details.ui.FiltersFragment;
import com.syvalix.cincagent.leads.model.LeadFilter;
import com.syvalix.cincagent.model.Pipelines;
import com.syvalix.cincagent.model.filter.Filter;
import com.syvalix.cincagent.model.filter.FilterGroup;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.label.Label;
import com.syvalix.cincagent.model.label.LabelFilterMode;
import com.syvalix.cincagent.model.label.LabelRepository;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupAdapter extends RecyclerView.Adapter<FilterGroupAdapter.ViewHolder> {

    /**
     * Adapter positions 0 to 2 hold the fixed rows, so group rows are shifted by this count. With
     * two groups there are five rows, and position 4 shows filterGroups[1].
     */
    private static int SPECIAL_FILTERS_COUNT = 3;
    private static int SORT_POSITION = 0;
    private static int PIPELINE_POSITION = 1;
    private static int LABELS_POSITION = 2;

    /**
     * Taken from the parent in onCreateViewHolder. The click handlers and the string lookup need
     * it, and it is set before any row is bound.
     */
    Context ctx;
    List<FilterGroup> filterGroups;

    public FilterGroupAdapter(boolean ignore) {
        List<FilterGroup> filterGroupsUnmanaged = LeadFilter.getInstance().getFilterGroupsUnmanaged();
        filterGroups = new ArrayList<>();
        parseFilters(filterGroupsUnmanaged);
    }

    private void onSortOptionSelected(DialogInterface p_dialogInterface, int p_index) {
        // sortCodes, sortDir and sortTitles are parallel arrays indexed by the tapped dialog item,
        // so choosing item 1 copies entry 1 of each.
        LeadFilter.getInstance().sortByString = LeadFilter.sortCodes[p_index];
        LeadFilter.getInstance().sortDirection = LeadFilter.sortDir[p_index];
        LeadFilter.getInstance().sortTitle = "Sorted by: " + LeadFilter.sortTitles[p_index];
        // Rebinds every row so the sort row shows the new title.
        this.notifyDataSetChanged();
    }

    private void handleSortPressed() {
        AlertDialog.Builder sortDialog = new AlertDialog.Builder(ctx);
        sortDialog.setTitle("Sort by");
        sortDialog.setItems(LeadFilter.sortTitles, (dialog, which) -> onSortOptionSelected(dialog, which));
        sortDialog.create();
        sortDialog.show();
    }

    private void handleFilterGroupClicked(int position) {
        // Converts the adapter position back to a group index. For example, position 3 is the
        // first group.
        FilterGroup currGroup = filterGroups.get(position - SPECIAL_FILTERS_COUNT);
        Intent filterIntent = new Intent(ctx, LeadFiltersActivity.class);
        filterIntent.putExtra("filtergroupid", currGroup.getGroupId());
        ctx.startActivity(filterIntent);
    }

    private void handlePipelinePressed() {
        Intent actIntent = new Intent(ctx, PipelineActivity.class);
        ctx.startActivity(actIntent);
    }

    private void handleLabelsPressed() {
        Intent actIntent = new Intent(ctx, LabelsActivity.class);
        actIntent.putExtra("mdid", "");
        ctx.startActivity(actIntent);
    }

    private void handleDomainsPressed() {

    }

    private void onSortClicked(View view) {
        handleSortPressed();
    }

    private void onPipelineClicked(View view) {
        handlePipelinePressed();
    }

    private void onLabelsClicked(View view) {
        handleLabelsPressed();
    }

    private void onFilterGroupClicked(int position, View view) {
        handleFilterGroupClicked(position);
    }

    /**
     * Keeps only the groups that contain at least one filter of a supported type.
     */
    private void parseFilters(List<FilterGroup> allfilterGroups) {
        // Groups keep their source order. The outer break stops at the first matching filter, so
        // each group is added at most once. A group with no recognised type, or with no filters,
        // is dropped.
        for (FilterGroup filtergroup: allfilterGroups) {
            for (Filter f : filtergroup.filters()) {
                boolean shouldAdd = false;
                for (FiltersFragment.FilterType ft : FiltersFragment.FilterType.values()) {
                    // Type names are compared against the enum constant names, ignoring case.
                    if (ft.name().equalsIgnoreCase(f.getFilterType())) {
                        filterGroups.add(filtergroup);
                        shouldAdd = true;
                        break;
                    }
                }
                if (shouldAdd) {
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return filterGroups.size() +  SPECIAL_FILTERS_COUNT;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The fixed rows always set bold. Group rows also set their weight explicitly, because a
        // recycled view may still carry the other style.
        if (position == SORT_POSITION) {
            holder.plainTextView.setText(LeadFilter.getInstance().sortTitle);
            holder.plainTextView.setTypeface(holder.plainTextView.getTypeface(), Typeface.BOLD);
            holder.itemView.setOnClickListener( (v) -> onSortClicked(v) );

        } else if (position == PIPELINE_POSITION) {
            // Shows Any unless a pipeline item's ODID equals the selected pipes value. If several
            // items match, the last one's name wins.
            holder.plainTextView.setText("Pipeline: Any");
            holder.plainTextView.setTypeface(holder.plainTextView.getTypeface(), Typeface.BOLD);
            for (int i = 0; i < Pipelines.getInstance().pipeItems.size(); i++) {
                Pipelines.PipeItem item = Pipelines.getInstance().pipeItems.get(i);
                if (item.ODID.equals(LeadFilter.getInstance().selectedPipes)) {
                    String str = ctx.getString(R.string.filter_pipeline, item.outcomeName);
                    holder.plainTextView.setText(str);
                }
            }
            holder.itemView.setOnClickListener( (v) -> onPipelineClicked(v) );
        } else if (position == LABELS_POSITION) {
            holder.plainTextView.setText("Labels");
            holder.plainTextView.setTypeface(holder.plainTextView.getTypeface(), Typeface.BOLD);
            String labelsString = "";
            // Lists the names of labels whose mode is anything but Unset, joined with commas. For
            // example, two such labels A and B give "Labels: A, B", and with none the text is
            // "Labels: Any".
            for (Label l : LabelRepository.findAllLabels().where()
                    .notEqualTo("mode", Integer.valueOf(LabelFilterMode.Unset.ordinal()))
                    .findAll()) {
                if (!labelsString.isEmpty()) {
                    labelsString += ", ";
                }
                labelsString += l.realmGet$labelName();
            }

            String labelDetailText = "Labels" + ": " + (labelsString.isEmpty() ? "Any" : labelsString);
            holder.plainTextView.setText(labelDetailText);

            holder.itemView.setOnClickListener( (v) -> onLabelsClicked(v) );
        } else {
            FilterGroup currGroup = filterGroups.get(position - SPECIAL_FILTERS_COUNT);
            holder.plainTextView.setText(currGroup.getGroupName());

            boolean isFilterGroupActive = FilterManager.getInstance().isGroupActive(currGroup);

            // A group is shown bold only when FilterManager reports it active and filters are not
            // cleared. The LeadType and Status groups also need their matching enable switch on.
            // Every other case is normal weight.
            if (!isFilterGroupActive || FilterManager.isCleared() ) {
                holder.plainTextView.setTypeface(Typeface.create(holder.plainTextView.getTypeface(), Typeface.NORMAL));
            } else {
                if (currGroup.getGroupId().equals("LeadType") && !FilterManager.isLeadTypeEnabled()) {
                    holder.plainTextView.setTypeface(Typeface.create(holder.plainTextView.getTypeface(), Typeface.NORMAL));
                } else if (currGroup.getGroupId().equals("Status") && !FilterManager.isLeadStatusEnabled()) {
                    holder.plainTextView.setTypeface(Typeface.create(holder.plainTextView.getTypeface(), Typeface.NORMAL));
                } else {
                    holder.plainTextView.setTypeface(holder.plainTextView.getTypeface(), Typeface.BOLD);
                }
            }
            // The bound position is captured, so the click opens the group shown at bind time.
            holder.itemView.setOnClickListener( (v) -> onFilterGroupClicked(position, v) );
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ctx = viewGroup.getContext();
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_basic_label, viewGroup, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView plainTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The single TextView of item_basic_label carries every row's text.
            plainTextView = (TextView)itemView.findViewById(R.id.plainTextView);
        }
    }
}

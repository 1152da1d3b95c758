/*
 * Lists the rows of a data section. Each created view gets a DefaultSectionBinder, holding the
 * holder and the detail listener, in its tag. Binding passes the row's section to bindCard. Rows
 * that have a query string get a click listener that asks the same binder to openSection, and rows
 * without one lose any listener left over from earlier use.
 */
package com.syvalix.cincagent.launchpad.detail2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadDetailListener;
import com.syvalix.cincagent.launchpad.sectionview.DefaultSectionBinder;
import com.syvalix.cincagent.launchpad.sectionview.SectionBinder;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;

import java.util.List;

public class DataRowAdapter extends RecyclerView.Adapter<DataRowViewHolder> {

    private final LaunchpadDetailListener listener;
    private final List<LaunchpadDataSection> sections;

    public DataRowAdapter(List<LaunchpadDataSection> sections, LaunchpadDetailListener listener) {
        this.listener = listener;
        this.sections = sections;
    }


    /**
     * The view argument is unused; the section is looked up by the position captured when the row
     * was bound.
     */
    private void onRowClick(DataRowViewHolder holder, int position, View view) {
        ((SectionBinder)holder.itemView.getTag()).openSection(sections.get(position));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(DataRowViewHolder holder, int position) {
        ((SectionBinder)holder.itemView.getTag()).bindCard(sections.get(position));
        // A row is tappable only when getQueryString is non-null.
        if (sections.get(position).getQueryString()!=null) {
            holder.itemView.setOnClickListener(v -> onRowClick(holder, position, v));

        } else {
            // Cleared explicitly, since a reused view may still carry a previous row's listener.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public DataRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_launchpad_detail_data_row, parent, false);
        DataRowViewHolder holder = new DataRowViewHolder(itemView);
        // The binder is created once per view, and the click path and the bind path both read it
        // back from this tag.
        itemView.setTag(new DefaultSectionBinder(holder, listener));

        return holder;
    }
}

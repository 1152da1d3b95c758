/*
 * Renders one section as a nested single-column list of actionable cells. display takes the
 * section's data list and passes it to ListFilters.filterNot with isDeleted as the predicate. It
 * then gives the inner RecyclerView a fresh ActionableCellAdapter and layout manager, forwarding
 * the listener received at construction.
 */
package com.syvalix.cincagent.launchpad.detail2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.sectionview.SectionActionListener;
import com.syvalix.cincagent.launchpad.ui2.ListView;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.syvalix.nucleus.utils.ListFilters;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import java.util.List;

public class ActionableSectionViewHolder extends SectionedViewHolder implements ListView {
    private RecyclerView recyclerView;
    private final SectionActionListener listener;

    public ActionableSectionViewHolder(View itemView, SectionActionListener listener) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.segment_recycler_view);
        this.listener = listener;
    }

    @Override
    public void display(LaunchpadSection section) {
        // getData() must not be null; its size becomes the inner list's item count.
        List<LaunchpadDataSection> tasks = section.getData();

        ListFilters.filterNot(tasks, LaunchpadDataSection::isDeleted);
        // Built from the same tasks reference that was handed to filterNot just above.
        ActionableCellAdapter adapter = new ActionableCellAdapter(tasks, listener);

        // A span count of 1 makes the grid a plain vertical list; each display call creates a new
        // manager and adapter.
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }
}

/*
 * Shows a section's data items as a two-column grid. Each display builds a new
 * LaunchpadDataAdapter over section.getData() and hands it the action listener from the
 * constructor, so taps in the grid reach that listener.
 */
package com.syvalix.cincagent.launchpad.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadActionListener;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadDataAdapter;
import com.syvalix.cincagent.launchpad.ui2.ListView;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

public class SegmentListViewHolder extends com.afollestad.sectionedrecyclerview.SectionedViewHolder  implements ListView {
    private RecyclerView segmentRecyclerView;
    LaunchpadActionListener listener;

    public SegmentListViewHolder(View itemView, LaunchpadActionListener listener) {
        super(itemView);
        segmentRecyclerView = itemView.findViewById(R.id.segment_recycler_view);
        this.listener = listener;
    }

    @Override
    public void display(LaunchpadSection section) {
        LaunchpadDataAdapter adapter = new LaunchpadDataAdapter(section.getData(), listener);

        // The layout manager and adapter are replaced on every display, so a recycled holder shows
        // only the new section's items.
        segmentRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
        segmentRecyclerView.setAdapter(adapter);

    }
}

/*
 * Feeds a list of data sections into a list of actionable cells. onCreateViewHolder inflates the
 * cell layout and builds an ActionableCellViewHolder that sends user actions to the shared
 * listener. It also stores a DefaultTaskSectionBinder, wrapping that holder, in the root view's
 * tag. onBindViewHolder later reads the binder back from the tag and hands it the section at the
 * given position.
 */
package com.syvalix.cincagent.launchpad.detail2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.sectionview.DefaultTaskSectionBinder;
import com.syvalix.cincagent.launchpad.sectionview.SectionActionListener;
import com.syvalix.cincagent.launchpad.sectionview.TaskSectionBinder;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;

import java.util.List;

public class ActionableCellAdapter extends RecyclerView.Adapter<ActionableCellViewHolder> {
    /**
     * Held by reference, not copied, so changes made to the caller's list show up in the item
     * count and in later binds.
     */
    private final List<LaunchpadDataSection> sections;
    private final SectionActionListener listener;

    public ActionableCellAdapter(List<LaunchpadDataSection> data, SectionActionListener listener) {
        sections = data;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ActionableCellViewHolder holder, int position) {
        ((TaskSectionBinder)holder.rootView.getTag()).bindDetail(sections.get(position));

    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public ActionableCellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_actionable_detail_cell, parent, false);

        // The parent's context is passed along so the holder can build dialogs and resolve colors
        // later.
        ActionableCellViewHolder holder = new ActionableCellViewHolder(itemView, listener, parent.getContext());
        itemView.setTag(new DefaultTaskSectionBinder(holder));
        return holder;
    }

}

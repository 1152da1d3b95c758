/*
 * Recycler adapter that shows one row per data section of the list it is given. Each row's view
 * carries a SectionPresenter as its tag. Binding and clicks cast that tag to SectionListener to
 * show or open the section. The list is kept by reference, so changes to it appear only after a
 * notify call.
 */
package com.syvalix.cincagent.launchpad.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.holder.SegmentViewHolder;
import com.syvalix.cincagent.launchpad.ui2.SectionListener;
import com.syvalix.cincagent.launchpad.ui2.SectionPresenter;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;

import java.util.List;

public class LaunchpadDataAdapter extends RecyclerView.Adapter<SegmentViewHolder> {

    private final List<LaunchpadDataSection> sections;

    /**
     * Handed to every SegmentViewHolder this adapter creates.
     */
    LaunchpadActionListener listener;

    public LaunchpadDataAdapter(List<LaunchpadDataSection> data, LaunchpadActionListener listener) {
        this.sections = data;
        this.listener = listener;
    }

    /**
     * Opens the section at the row's current adapter position, read when the row is clicked.
     */
    private void onItemClicked(SegmentViewHolder holder, int position, View view) {
        // The tag was set in onCreateViewHolder, so the same presenter that showed the row opens
        // it.
        SectionListener l = (SectionListener) holder.itemView.getTag();
        l.openSection(this.sections.get(position));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(SegmentViewHolder holder, int position) {
        SectionListener l = (SectionListener) holder.itemView.getTag();
        l.showSection(this.sections.get(position));
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time rather than captured at bind time, because rows
            // can move after binding. NO_POSITION, for example for a row being removed, makes the
            // click do nothing.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                onItemClicked(holder, current, view);
            }
        });
    }

    @Override
    public SegmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_launchpad_data, parent, false);
        SegmentViewHolder h = new SegmentViewHolder(v, listener);
        // The bind and click casts rely on this presenter being a SectionListener.
        v.setTag(new SectionPresenter(h));
        return h;
    }
}

/*
 * Shows one grid tile with a title and a value. showQuery does not change the view; it passes the
 * query and title straight to the action listener given at construction.
 */
package com.syvalix.cincagent.launchpad.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadActionListener;
import com.syvalix.cincagent.launchpad.ui2.SectionView;

public class SegmentViewHolder extends RecyclerView.ViewHolder implements SectionView {

    private TextView segmentTitle;
    private TextView segmentValue;
    LaunchpadActionListener listener;
    public SegmentViewHolder(View itemView, LaunchpadActionListener listener) {
        super(itemView);
        segmentTitle = itemView.findViewById(R.id.segment_title);
        segmentValue = itemView.findViewById(R.id.segment_value);
        this.listener = listener;
    }

    @Override
    public void showQuery(String query, String title) {
        // The listener is used without a null check, so it must be non-null whenever this is
        // called.
        listener.onDataClicked(query, title);
    }

    @Override
    public void setValue(String value) {
        segmentValue.setText(value);
    }

    @Override
    public void setTitle(String title) {
        segmentTitle.setText(title);
    }

}

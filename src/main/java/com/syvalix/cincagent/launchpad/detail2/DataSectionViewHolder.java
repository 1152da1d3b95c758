/*
 * Shows one data section as an optional title header and colored divider, followed by a nested
 * single-column list of its rows. The rows are driven by a new DataRowAdapter on each call.
 * display sets the header and divider visibility explicitly in every branch, so a reused holder
 * does not keep an earlier section's header.
 */
package com.syvalix.cincagent.launchpad.detail2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadDetailListener;
import com.syvalix.cincagent.launchpad.ui2.ListView;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

public class DataSectionViewHolder extends SectionedViewHolder implements ListView {
    private RecyclerView recyclerView;
    private TextView header;
    private View divider;
    private final LaunchpadDetailListener listener;

    public DataSectionViewHolder(View itemView, LaunchpadDetailListener listener) {
        super(itemView);

        recyclerView = itemView.findViewById(R.id.segment_recycler_view);
        header = itemView.findViewById(R.id.section_header);
        divider = itemView.findViewById(R.id.section_header_divider);
        this.listener = listener;

    }

    @Override
    public void display(LaunchpadSection section) {
        if (section.getTitle()!=null) {
            // The divider starts hidden and is shown only when a banner color exists and the
            // lowercased id does not contain "agent-summary-about".
            divider.setVisibility(View.GONE);
            if (section.getBannerColor()!=null) {
                if (!section.getId().toLowerCase().contains("agent-summary-about")) {
                    divider.setVisibility(View.VISIBLE);
                    // Color.parseColor accepts strings such as "#RRGGBB" and throws
                    // IllegalArgumentException when it cannot parse the string.
                    divider.setBackgroundColor(Color.parseColor(section.getBannerColor()));
                }
            }
            header.setVisibility(View.VISIBLE);
            header.setText(section.getTitle());

        }else {
            // Without a title, both the header and the divider are hidden.
            divider.setVisibility(View.GONE);
            header.setVisibility(View.GONE);
        }

        // getData() must not be null; the row adapter forwards the detail listener to each row's
        // binder.
        DataRowAdapter adapter = new DataRowAdapter(section.getData(),listener);

        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);



        // Enables nested scrolling on the inner list.
        recyclerView.setNestedScrollingEnabled(true);

    }
}

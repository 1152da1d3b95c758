/*
 * Collapses or restores a padding view under each section, depending on whether the section id is
 * in a fixed set of known ids. The view's original layout height is remembered on the first bind,
 * so a recycled holder can switch between zero height and full height.
 */
package com.syvalix.cincagent.launchpad.holder;

import android.view.View;
import android.view.ViewGroup;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.ui2.ModelConsumer;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

import java.util.HashSet;
import java.util.Set;

public class DividerViewHolder extends com.afollestad.sectionedrecyclerview.SectionedViewHolder implements ModelConsumer {
    private View dividerView;
    /**
     * Ids whose divider keeps its layout height; any other id collapses the divider.
     */
    private Set<String> sectionIds = new HashSet<>();
    /**
     * Null until the first accept, then the height the layout gave the divider view.
     */
    private Integer defaultHeight;
    public DividerViewHolder(View itemView) {
        super(itemView);
        dividerView = itemView.findViewById(R.id.dividerPaddingView);
        sectionIds.add("agent-recommendations");
        sectionIds.add("call-new-leads");
        sectionIds.add("follow-up-leads");
        sectionIds.add("appointments");
        sectionIds.add("agent-tasks");
        sectionIds.add("agent-reminders");
        sectionIds.add("agent-pipeline");
        sectionIds.add("activity-feed");
        sectionIds.add("online-users");
        sectionIds.add("agent-stats");
        sectionIds.add("team-alerts");
        sectionIds.add("team-tasks");
        sectionIds.add("team-reminders");
        sectionIds.add("lead-trends");
        sectionIds.add("top-lead-sources");
        sectionIds.add("team-pipeline");

    }

    @Override
    public void accept(LaunchpadSection section) {
        // Unlisted ids get height 0; listed ids get the original layout height back. A null id
        // counts as unlisted.
        ViewGroup.LayoutParams layoutParams = dividerView.getLayoutParams();
        // The capture must happen before any write. Otherwise a holder first bound to an unlisted
        // id would remember 0 and never restore the divider.
        if(defaultHeight == null) {
            defaultHeight = layoutParams.height;
        }
        if(!sectionIds.contains(section.getId())) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = defaultHeight;
        }
        // Setting the params back on the view makes it lay out again with the new height.
        dividerView.setLayoutParams(layoutParams);
    }
}

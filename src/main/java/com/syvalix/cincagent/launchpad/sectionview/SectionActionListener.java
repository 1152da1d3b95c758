/*
 * Actions a user can take on a launchpad row: open it, complete it or contact its lead.
 */
package com.syvalix.cincagent.launchpad.sectionview;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;

public interface SectionActionListener {
    void openSection(LaunchpadDataSection section);

    void completeSection(LaunchpadDataSection section);

    void contactLead(LaunchpadDataSection section);
}

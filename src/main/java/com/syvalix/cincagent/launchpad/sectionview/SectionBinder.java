/*
 * Binds a data section to a card and handles opening it.
 */
package com.syvalix.cincagent.launchpad.sectionview;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;

public interface SectionBinder {
    void bindCard(LaunchpadDataSection section);

    void openSection(LaunchpadDataSection section);
}

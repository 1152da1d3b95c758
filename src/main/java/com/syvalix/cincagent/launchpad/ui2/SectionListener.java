/*
 * Callbacks for a single data section, implemented by SectionPresenter to show the section or open
 * its query.
 */
package com.syvalix.cincagent.launchpad.ui2;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;

public interface SectionListener {
    void showSection(LaunchpadDataSection model);
    void openSection(LaunchpadDataSection model);
}

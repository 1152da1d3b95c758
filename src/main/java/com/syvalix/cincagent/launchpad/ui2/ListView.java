/*
 * Receives a whole section model for ListPresenter to display.
 */
package com.syvalix.cincagent.launchpad.ui2;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

public interface ListView {
    void display(LaunchpadSection model);
}

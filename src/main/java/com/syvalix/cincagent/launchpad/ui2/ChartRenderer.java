/*
 * Single method the bar, line, pie, list and consumer presenters implement.
 */
package com.syvalix.cincagent.launchpad.ui2;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

public interface ChartRenderer {
    void present(LaunchpadSection model);
}

/*
 * Binds one data section into a task detail view.
 */
package com.syvalix.cincagent.launchpad.sectionview;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;

public interface TaskSectionBinder {
    void bindDetail(LaunchpadDataSection section);
}

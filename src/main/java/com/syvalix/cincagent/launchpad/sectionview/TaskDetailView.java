/*
 * Task detail operations that DefaultTaskSectionBinder drives: icon, title, value row, task row
 * with lead name, due-date text, and finally the bound section itself.
 */
package com.syvalix.cincagent.launchpad.sectionview;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;

public interface TaskDetailView {
    void setLeadName(String completedBy);

    void hideTitle();

    void showDueDate();

    void hideTaskRow();

    void hideDueDate();

    void setDateText(String formattedDate);

    void setIconBackgroundColor(int icoColor);

    void setIconColor(int icoColor);

    void setIconName(String icoName);

    void hideValue();

    void setTitle(String title);

    void bindSection(LaunchpadDataSection section);

    void setValueText(String formattedValue);

    void showTaskRow();

    void showValueRow();
}

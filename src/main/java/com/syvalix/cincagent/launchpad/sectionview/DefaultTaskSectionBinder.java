/*
 * Fills a task detail view from a LaunchpadDataSection, choosing rows and date wording by the
 * section's type, then hands the section itself to the view.
 */
package com.syvalix.cincagent.launchpad.sectionview;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;

public class DefaultTaskSectionBinder implements TaskSectionBinder {

    private final TaskDetailView taskView;

    public DefaultTaskSectionBinder(TaskDetailView taskView){
        this.taskView = taskView;
    }

    @Override
    public void bindDetail(LaunchpadDataSection section) {

        taskView.setIconName(section.getIconName());
        taskView.setIconColor(section.getColorRGB(section.getIconColor()));
        taskView.setIconBackgroundColor(section.getColorRGB(section.getIconBackgroundColor()));
        
        // The title is only touched when a formatted value exists; in that case an empty title is
        // hidden.
        if (section.getFormattedValue() != null) {
            if (section.getTitle().isEmpty()) {
                taskView.hideTitle();
            } else {
                taskView.setTitle(section.getTitle());
            }
        } 
        
        if (section.getFormattedValue() != null && !section.getFormattedValue().isEmpty()) {
            taskView.showValueRow();
            taskView.setValueText(section.getFormattedValue());
        } else {
            taskView.hideValue();
        }

        // Recommendations hide the task and due-date rows and always set the title; other types
        // show them with the lead's full name.
        if (section.getType().equalsIgnoreCase("Recommendation")) {
            taskView.hideTaskRow();
            taskView.hideDueDate();
            taskView.setTitle(section.getTitle());
        } else {
            taskView.showTaskRow();
            taskView.showDueDate();
            taskView.setLeadName(section.getLeadFullName());

            // Reminders read "Notified on" and every other non-recommendation type reads "Due on",
            // each followed by the formatted date.
            if (section.getType().equalsIgnoreCase("Reminder")){
                taskView.setDateText("Notified on " + section.getFormattedDate());
            } else {
                taskView.setDateText("Due on " + section.getFormattedDate());
            }
        }
        taskView.bindSection(section);
    }
}

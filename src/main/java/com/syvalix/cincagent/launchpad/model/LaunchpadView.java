/*
 * Screen callbacks that the presenter drives: loading, empty state, section list, last-updated
 * text, floating button and badge. showBadge receives the event's extra count as totalLeads and
 * its count as assignedLeads.
 */
package com.syvalix.cincagent.launchpad.model;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadActionListener;

import java.util.List;

public interface LaunchpadView extends LaunchpadActionListener {

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showSections(List<LaunchpadSection> sections);

    void showLastUpdated(String lastUpdated);

    void clearSections();

    void showFab();

    void hideFab();

    void showBadge(int totalLeads, int assignedLeads);

    void hideNotificationDot();

    void showNotificationDot();
}

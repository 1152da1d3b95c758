/*
 * Screen operations the detail presenter calls: loading, error, success and no-results states,
 * section lists and single sections, the filter bar and filter input, title, badge counts and
 * navigation to lead screens. It also receives row clicks through LaunchpadDetailListener, which
 * the presenter forwards to it.
 */
package com.syvalix.cincagent.launchpad.detail.filter;

import com.syvalix.cincagent.launchpad.adapter.LaunchpadDetailListener;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.syvalix.cincagent.leads.model.Lead;

import java.util.List;

public interface DetailView extends LaunchpadDetailListener {
    void showSectionKey(String id);

    void openLeadDetail(Lead lead);

    void showFilterBar();

    void showSingleSection(LaunchpadSection section);

    void hideFilterBar();

    void showOwnLeadError();

    void enableFilter();

    void disableFilter();

    void showSections(List<LaunchpadSection> sections);

    void showSection(LaunchpadDataSection section);

    void notifyDataChanged();

    void setBadgeCounts(int extraCount, int count);

    void hideLoading();

    void showError();

    void showActionSuccess();

    void showNoResults();

    void openLeadForm(Lead lead);

    void setTitle(String title);

    void showLoading();

    void setFilterText(String detailDescription);
}

/*
 * Receives the filter list a presenter loaded so the screen can show it.
 */
package com.syvalix.cincagent.launchpad.detail.filter;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadFilter;

import java.util.List;

public interface FilterListView
{
    void showFilters(List<LaunchpadFilter> values);

}

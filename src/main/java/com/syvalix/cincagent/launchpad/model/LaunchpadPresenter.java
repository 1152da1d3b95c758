/*
 * Presenter contract for the launchpad screen: attach a view, choose the agent or broker role,
 * load or refresh sections, and react to badge and scroll events; subscribe must come before
 * loading.
 */
package com.syvalix.cincagent.launchpad.model;

import com.syvalix.bottombar.BadgeNotifierEvent;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadActionListener;

public interface LaunchpadPresenter extends LaunchpadActionListener {

    void loadData();

    void attachView(LaunchpadView view);

    void setBrokerRole();

    void setAgentRole();

    void refresh();

    void onBadgeEvent(BadgeNotifierEvent event);

    void subscribe();

    void onScrolled(int position);

    void unsubscribe();

}

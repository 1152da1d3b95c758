/*
 * Callbacks for detail-screen clicks, on one content item or on a whole section.
 */
package com.syvalix.cincagent.launchpad.adapter;

public interface LaunchpadDetailListener {
    void onDetailClicked(String sectionId, String contentId);
    void onSectionClicked(String sectionId);
}

/*
 * Callbacks for launchpad clicks, each keyed by a section id, or by a container id for footers.
 */
package com.syvalix.cincagent.launchpad.adapter;

public interface LaunchpadActionListener {
    void onChartClicked(String sectionId, String chartId);
    void onSegmentClicked(String sectionId, String segmentDate);
    void onDataClicked(String sectionId, String dataId);
    void onCloseClicked(String sectionId);
    void onFooterClicked(String containerId);
}

/*
 * Plain holder pairing a summary title with its data string. Both fields start null and have plain
 * getters and setters with no checks.
 */
package com.syvalix.cincagent.dialer.model;

public class CampaignSummary {

    String summaryTitle;
    String summaryData;

    public String getSummaryData() {
        return summaryData;
    }

    public void setSummaryData(String summaryData) {
        this.summaryData = summaryData;
    }

    public String getSummaryTitle() {
        return summaryTitle;
    }

    public void setSummaryTitle(String summaryTitle) {
        this.summaryTitle = summaryTitle;
    }
}

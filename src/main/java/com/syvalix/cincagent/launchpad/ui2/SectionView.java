/*
 * Section display: title, value, and opening a query with its title.
 */
package com.syvalix.cincagent.launchpad.ui2;

public interface SectionView {
    void setTitle(String title);
    void setValue(String title);

    void showQuery(String queryString, String title);
}

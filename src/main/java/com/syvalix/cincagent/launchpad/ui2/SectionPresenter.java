/*
 * Shows one data section as a title and a formatted value. When the section is opened, its query
 * string and title go to the view; a section without a query string opens nothing.
 */
package com.syvalix.cincagent.launchpad.ui2;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;

public class SectionPresenter implements SectionListener {
    private final SectionView view;

    public SectionPresenter(SectionView view){
        this.view = view;
    }

    @Override
    public void showSection(LaunchpadDataSection model) {
        view.setTitle(model.getTitle());
        view.setValue(model.getFormattedValue());
    }

    @Override
    public void openSection(LaunchpadDataSection model) {
        if (model.getQueryString() != null){
            view.showQuery(model.getQueryString(),model.getTitle());
        }
    }
}

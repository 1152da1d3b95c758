/*
 * Renders a section by passing the whole model unchanged to a list view, which does all the
 * drawing.
 */
package com.syvalix.cincagent.launchpad.ui2;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

public class ListPresenter implements ChartRenderer {
    private final ListView listView;

    public ListPresenter(ListView listView){
        this.listView = listView;
    }

    @Override
    public void present(LaunchpadSection model) {
        listView.display(model);
    }
}

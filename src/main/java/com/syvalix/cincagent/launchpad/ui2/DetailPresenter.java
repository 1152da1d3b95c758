package com.syvalix.cincagent.launchpad.ui2;

import com.syvalix.cincagent.launchpad.adapter.LaunchpadActionListener;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.syvalix.cincagent.leads.model.CincLeads;

/**
 * Turns a {@link LaunchpadSection} into a view
 */
public class DetailPresenter {
    private final DetailView view;
    private final LaunchpadActionListener actions;

    public DetailPresenter(DetailView view,LaunchpadActionListener actions){
        this.view = view;
        this.actions = actions;
    }

    /**
     * Routing goes by substring of the lowercased id, checked in this order, so an id matching
     * several keys takes the first branch. Ids matching none fall through to the disclosure mode,
     * and with no disclosure nothing is called.
     */
    private void routeItem(LaunchpadSection model){
        if (model.getId().toLowerCase().contains("online-users")){
            actions.onFooterClicked(model.getTitle());
        } else if (model.getId().toLowerCase().contains("activity-feed")){
            actions.onCloseClicked(model.getTitle());
        } else if (model.getId().toLowerCase().contains("appointments")){
            actions.onChartClicked(model.getDetailDisclosure(), model.getTitle());
        } else if (model.hasDetailDisclosure()){
            // In leads mode the disclosure is also stored on the CincLeads launchpad query string
            // before the listener is notified.
            if (model.getDetailMode().equalsIgnoreCase("leads")) {
                CincLeads.getInstance().launchpad.queryString = model.getDetailDisclosure();
                actions.onSegmentClicked(model.getDetailDisclosure(), model.getTitle());
            } else {
                actions.onDataClicked(model.getDetailDisclosure(), model.getTitle());
            }
        }
    }

    /**
     * Routes a click on the section to the matching action
     */
    public void handle(LaunchpadSection model){
        routeItem(model);
    }

    /**
     * Binds the data from the section model to the detail view
     */
    public void bind(LaunchpadSection model){
        view.setTitle(model.getTitle());

        view.setSubtitle(model.getTitleSubtext());
        //Try to load the icon from the header description
        if (model.getIcon() != null && model.getIcon().contains("&#")) {
            view.setDescriptionHtml(model.getIconName());
        }
        //Adjust box color
        if (model.getBannerColor() != null) {
            view.setFooter(model.getBannerColor());
        }

        //Set the detail
        if (model.getDetailDescription() != null) {
            // A description wins over a count, and either one resets the value first.
            view.resetValue();
            view.setValue(model.getDetailDescription());
        } else if (model.getDetailCount() != null){
            view.resetValue();
            view.setValue(model.getDetailCount()+"");
        } else {
            view.showEmpty();
        }

        //Remove the footer card if this is an activity feed
        if (model.getId().contains("activity-feed")){
            // This check is case-sensitive, unlike routeItem. It runs after the detail step, so it
            // overrides any value set above.
            view.showEmpty();
        }

        //Disclosure button state handling
        if (model.hasDetailDisclosure()) {
            view.showLinkButton();
        } else {
            view.hideLinkButton();
        }
    }
}

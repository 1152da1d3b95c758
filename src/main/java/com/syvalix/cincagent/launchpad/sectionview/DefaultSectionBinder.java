/*
 * Fills a section card view from a LaunchpadDataSection and routes card taps to a
 * LaunchpadDetailListener.
 */
package com.syvalix.cincagent.launchpad.sectionview;

import android.graphics.Color;

import com.syvalix.cincagent.launchpad.adapter.LaunchpadDetailListener;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;

public class DefaultSectionBinder implements SectionBinder {

    private final SectionCardView cardView;
    private final LaunchpadDetailListener detailView;

    public DefaultSectionBinder(SectionCardView cardView, LaunchpadDetailListener v){
        this.cardView = cardView;
        detailView = v;
    }

    private void openDetail(LaunchpadDataSection section) {
        // Detail mode "leads", in any case, sends only the query string to onSectionClicked; every
        // other mode sends the query string and the section id to onDetailClicked.
        if (section.getDetailMode().equalsIgnoreCase("leads")){
            detailView.onSectionClicked(section.getQueryString());
        }
        else {
            detailView.onDetailClicked(section.getQueryString(), section.getId());
        }

    }

    @Override
    public void bindCard(LaunchpadDataSection section) {
        cardView.setTitle(section.getTitle());
        cardView.setValue(section.getFormattedValue());

        if (section.getIcon() != null) {
            cardView.setIconName(section.getIconName());
            cardView.showIcon();
        } else {
            cardView.hideIcon();
        }

        if (section.getIconColor() != null) {
            cardView.setIconColor(section.getColorRGB(section.getIconColor()));
        }

        if (section.getHasCircleAroundIcon()) {

            cardView.showCircleAroundIcon(section.getColorRGB(section.getIconColor()));
        }
        if (section.getIconBackgroundColor() != null) {
            cardView.setIconBackgroundColor(section.getColorRGB(section.getIconBackgroundColor()));
        }

        // The action shows only for sections that carry a query string, which openDetail passes
        // on.
        if (section.getQueryString() != null) {
            cardView.showAction();
        } else {
            cardView.hideAction();
        }

        // Runs after the icon steps, so a set color replaces the icon background and shows the
        // icon even when getIcon was null.
        if (section.getColor() != null) {
            cardView.setIconBackgroundColor(section.getColorRGB(section.getColor()));
            cardView.showIcon();
        }

        // AgentAlert rows, matched ignoring case, get a fixed alert color of RGB 231, 76, 60;
        // other types leave the alert color untouched.
        if (section.getType().equalsIgnoreCase("AgentAlert")) {
            cardView.setAlertColor(Color.rgb(231, 76, 60));
        }
    }

    @Override
    public void openSection(LaunchpadDataSection section) {
        openDetail(section);
    }
}

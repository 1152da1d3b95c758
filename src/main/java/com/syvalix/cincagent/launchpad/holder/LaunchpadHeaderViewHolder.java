/*
 * Fills the header row of a section: title, optional subtitle, icon text, detail count, disclosure
 * icon and banner colour. Each setter writes one view. The count's visibility is toggled by
 * showEmpty and resetValue, so a recycled holder keeps whichever state was set last until the
 * other is called.
 */
package com.syvalix.cincagent.launchpad.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.ui2.DetailView;
import com.joanzapata.iconify.widget.IconTextView;

public class LaunchpadHeaderViewHolder extends com.afollestad.sectionedrecyclerview.SectionedViewHolder implements DetailView {

    View headerBannerView;
    IconTextView headerIcon;
    TextView headerTitle;
    TextView headerSubtitle;
    TextView headerDetailCount;
    IconTextView headerDisclosureIcon;

    public LaunchpadHeaderViewHolder(View itemView) {
        super(itemView);

        headerBannerView = itemView.findViewById(R.id.launchpadHeaderBannerView);
        headerIcon = itemView.findViewById(R.id.launchpadHeaderIcon);
        headerTitle = itemView.findViewById(R.id.launchpadHeaderTitle);
        headerSubtitle = itemView.findViewById(R.id.launchpadHeaderSubtitle);
        headerDetailCount = itemView.findViewById(R.id.launchpadHeaderDetailCount);
        headerDisclosureIcon = itemView.findViewById(R.id.launchpadHeaderDisclosureIcon);

    }

    @Override
    public void showEmpty() {
        // The count is GONE until resetValue makes it VISIBLE again.
        headerDetailCount.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String title) {
        headerTitle.setText(title);
    }

    @Override
    public void showLinkButton() {
        headerDisclosureIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLinkButton() {
        // INVISIBLE keeps the icon's space, so the other header views do not shift when the link
        // is hidden.
        headerDisclosureIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setValue(String value) {
        headerDetailCount.setText(value);
    }

    @Override
    public void setDescriptionHtml(String html) {
        // The string is passed as plain text to the icon view; no HTML parsing happens here.
        headerIcon.setText(html);
    }

    @Override
    public void setSubtitle(String subtitle) {
        // A null or empty subtitle removes the view from layout (GONE). The text is still set, so
        // a null value also clears any old text.
        if(subtitle == null || subtitle.isEmpty()) {
            headerSubtitle.setVisibility(View.GONE);
        } else {
            headerSubtitle.setVisibility(View.VISIBLE);
        }
        headerSubtitle.setText(subtitle);
    }

    @Override
    public void resetValue() {
        headerDetailCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFooter(String color) {
        // This colours the banner view. Color.parseColor accepts forms like "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException on text it cannot parse.
        headerBannerView.setBackgroundColor(Color.parseColor(color));
    }
}

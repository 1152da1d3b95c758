/*
 * Presents one label-and-value row that a binder drives through the SectionCardView methods. The
 * binder sets the circular icon, title, value text and value color, and shows or hides the icon
 * and the disclosure indicator. The holder keeps only view references, looked up once in the
 * constructor.
 */
package com.syvalix.cincagent.launchpad.detail2;

import android.view.View;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.sectionview.SectionCardView;
import com.syvalix.cincagent.utilities.CircularTextView;
import com.joanzapata.iconify.widget.IconTextView;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

public class DataRowViewHolder extends SectionedViewHolder implements SectionCardView {
    private CircularTextView icon;
    private TextView title;
    private TextView value;
    private IconTextView disclosure;

    public DataRowViewHolder(View itemView) {
        super(itemView);

        icon = itemView.findViewById(R.id.icon);
        title = itemView.findViewById(R.id.segment_title);
        value = itemView.findViewById(R.id.segment_value);
        disclosure = itemView.findViewById(R.id.disclosure_indicator);
        View segmentDivider = itemView.findViewById(R.id.segment_separator);
    }

    @Override
    public void showCircleAroundIcon(int colorInt) {
        // Adds a 2-unit outline in the given color; nothing in this class sets the width back, so
        // a reused row keeps the outline unless it is set again.
        icon.setStrokeWidth(2);
        icon.setStrokeColor(colorInt);
    }

    @Override
    public void hideIcon() {
        // GONE removes the icon from layout so the title and value shift over; showIcon restores
        // it.
        icon.setVisibility(View.GONE);
    }



    @Override
    public void showAction() {
        // Shows the disclosure indicator; hideAction removes it from layout.
        disclosure.setVisibility(View.VISIBLE);
    }



    @Override
    public void hideAction() {
        disclosure.setVisibility(View.GONE);
    }


    @Override
    public void setIconBackgroundColor(int color) {
        icon.setCircleColor(color);

    }

    @Override
    public void setIconColor(int color) {
        icon.setTextColor(color);

    }

    @Override
    public void setValue(String text) {
        value.setText(text);

    }

    @Override
    public void setTitle(String text) {
        title.setText(text);

    }

    @Override
    public void setIconName(String iconName) {
        this.icon.setText(iconName);

    }

    @Override
    public void showIcon() {
        this.icon.setVisibility(View.VISIBLE);
    }



    @Override
    public void setAlertColor(int backgroundColor) {
        // Despite the parameter name, this colors the value text, not a background.
        value.setTextColor(backgroundColor);
    }
}

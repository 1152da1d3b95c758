/*
 * Holds an item view without binding any content, so the inflated layout alone decides how the
 * item looks.
 */
package com.syvalix.cincagent.launchpad.detail2;

import android.view.View;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

public class SpacerViewHolder extends SectionedViewHolder {
    public SpacerViewHolder(View itemView) {
        super(itemView);

    }
}

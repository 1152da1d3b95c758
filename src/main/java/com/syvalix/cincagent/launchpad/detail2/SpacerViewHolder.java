package com.syvalix.cincagent.launchpad.detail2;

import android.view.View;

import d.a.a.e_2;

/**
 * Holder with no child views, used only to take up space.
 */
public class SpacerViewHolder extends e_2 {
    public SpacerViewHolder(View itemView) {
        super(itemView);

    }
}

/*
 * Stand-in for afollestad sectioned-recyclerview 0.5.0 (com.afollestad:sectioned-recyclerview),
 * which is built on the old support library's RecyclerView: the view holder of a sectioned list.
 */
package com.afollestad.sectionedrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedViewHolder extends RecyclerView.ViewHolder {

    public SectionedViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Stand-in for afollestad sectioned-recyclerview 0.5.0 (com.afollestad:sectioned-recyclerview),
 * which is built on the old support library's RecyclerView: a RecyclerView adapter laid out as
 * sections, each a header (view type -2), its items and an optional footer (view type -3).
 */
package com.afollestad.sectionedrecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter<VH extends SectionedViewHolder> extends RecyclerView.Adapter<VH> {

    protected static final int VIEW_TYPE_HEADER = -2;
    protected static final int VIEW_TYPE_FOOTER = -3;
    protected static final int VIEW_TYPE_ITEM = -1;

    private GridLayoutManager layoutManager;
    private boolean showHeadersForEmptySections;
    private boolean showFooters;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section, boolean expanded);

    public abstract void onBindFooterViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        return VIEW_TYPE_ITEM;
    }

    public final void shouldShowHeadersForEmptySections(boolean show) {
        showHeadersForEmptySections = show;
        notifyDataSetChanged();
    }

    public final void shouldShowFooters(boolean show) {
        showFooters = show;
        notifyDataSetChanged();
    }

    /** Headers and footers span the whole row of a grid. */
    public void setLayoutManager(GridLayoutManager lm) {
        layoutManager = lm;
        if (lm == null) {
            return;
        }
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                return type == VIEW_TYPE_HEADER || type == VIEW_TYPE_FOOTER ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    private boolean sectionShown(int section) {
        return showHeadersForEmptySections || getItemCount(section) > 0;
    }

    /** {section, relative position (-1 header, -2 footer)} of an adapter position. */
    private int[] locate(int position) {
        int p = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            if (!sectionShown(s)) {
                continue;
            }
            if (position == p) {
                return new int[]{s, -1};
            }
            p++;
            int count = getItemCount(s);
            if (position < p + count) {
                return new int[]{s, position - p};
            }
            p += count;
            if (showFooters) {
                if (position == p) {
                    return new int[]{s, -2};
                }
                p++;
            }
        }
        throw new IndexOutOfBoundsException("Position " + position);
    }

    @Override
    public final int getItemCount() {
        int total = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            if (sectionShown(s)) {
                total += 1 + getItemCount(s) + (showFooters ? 1 : 0);
            }
        }
        return total;
    }

    @Override
    public final int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] == -1) {
            return VIEW_TYPE_HEADER;
        } else if (at[1] == -2) {
            return VIEW_TYPE_FOOTER;
        }
        return getItemViewType(at[0], at[1], position - (at[0] + 1));
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        int[] at = locate(position);
        if (at[1] == -1) {
            // The header is always bound with expanded set to true, because this stub keeps no
            // collapsed state. The library lets sections be collapsed and bound as not expanded,
            // which hides their items.
            onBindHeaderViewHolder(holder, at[0], true);
        } else if (at[1] == -2) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            onBindViewHolder(holder, at[0], at[1], position - (at[0] + 1));
        }
    }
}

package com.syvalix.filters_android.filters.views;

/**
 * A filter holder that reports clicks to a FilterChangeListener.
 */
public interface ClickableFilterViewHolder2 extends FilterViewHolder2 {
    void setListener(FilterChangeListener listener);
}

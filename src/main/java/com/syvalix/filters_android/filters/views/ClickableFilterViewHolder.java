/*
 * A filter view holder that also reports taps to a FilterChangeListener.
 */
package com.syvalix.filters_android.filters.views;

public interface ClickableFilterViewHolder extends FilterViewHolder {
    void setListener(FilterChangeListener listener);
}

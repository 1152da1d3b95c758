/*
 * Base holder for filter rows: keeps the context and the callback that subclasses use to report a
 * changed filter.
 */
package com.syvalix.cincagent.leads.details.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.leads.details.ui.FiltersFragment;
import com.syvalix.cincagent.model.filter.Filter;
import com.syvalix.cincagent.model.filter.FilterOption;

import java.util.ArrayList;
import java.util.List;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    protected Context context;
    protected FiltersFragment.FilterCallbackInterface callback;

    public FilterViewHolder(View itemView, Context ctx, FiltersFragment.FilterCallbackInterface p_callback) {
        super(itemView);
        // Subclasses use this context to build views and dialogs.
        context = ctx;
        callback = p_callback;
    }

    protected void applyFilter(Filter p_filter, List<FilterOption> p_options) {
        callback.updateFilter(p_filter, p_options);
    }

    /**
     * Wraps a single option in a new one-element list, so the callback always receives a list.
     */
    protected void applyFilter(Filter p_filter, FilterOption p_option) {
        List<FilterOption> options = new ArrayList<>();
        options.add(p_option);
        callback.updateFilter(p_filter, options);
    }
}

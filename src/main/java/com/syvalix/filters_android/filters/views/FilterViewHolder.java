/*
 * Contract shared by the filter views: render builds the view from a Filter, after which getView
 * returns that view and getFilter returns the filter read back from it.
 */
package com.syvalix.filters_android.filters.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvalix.filters_android.filters.model.Filter;

/**
 * Models a filter element view
 **/
public interface FilterViewHolder{
    Filter getFilter();
    View getView();

    void render(Context context, LayoutInflater inflater, ViewGroup rootContainer, Filter filter);
}

/*
 * Contract for building the view of one filter choice, then exposing that view and the choice it
 * edits.
 */
package com.syvalix.filters_android.filters.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvalix.filters_android.filters.model.FilterChoice;

public interface FilterRenderer {
    void render(Context context, LayoutInflater inflater, ViewGroup parent, FilterChoice filter);

    View getView();

    FilterChoice getFilter();
}

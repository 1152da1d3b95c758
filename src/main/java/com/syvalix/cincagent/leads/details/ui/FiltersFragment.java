/*
 * Shows the filters of one filter group as a scrolling list of typed input rows, and saves the
 * user's choices when the apply menu item is pressed. The group id comes from the host activity's
 * intent. FiltersAdapter keeps only filters whose type string names a FilterType, then picks a row
 * layout and view holder for each type and gives every holder a callback. Each callback stores the
 * latest options for its filter in currentOptions, keyed by filter id. The apply action then hands
 * every stored selection to FilterManager.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.adapter.CheckboxViewHolder;
import com.syvalix.cincagent.leads.details.ui.adapter.DateRangeViewHolder;
import com.syvalix.cincagent.leads.details.ui.adapter.FilterViewHolder;
import com.syvalix.cincagent.leads.details.ui.adapter.IntRangeViewHolder;
import com.syvalix.cincagent.leads.details.ui.adapter.MultiSelectViewHolder;
import com.syvalix.cincagent.leads.details.ui.adapter.PriceRangeViewHolder;
import com.syvalix.cincagent.leads.details.ui.adapter.RadioViewHolder;
import com.syvalix.cincagent.leads.details.ui.adapter.SelectViewHolder;
import com.syvalix.cincagent.leads.details.ui.adapter.TextAreaViewHolder;
import com.syvalix.cincagent.model.filter.Filter;
import com.syvalix.cincagent.model.filter.FilterGroup;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.filter.FilterOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiltersFragment extends android.app.Fragment
{
    private RecyclerView filterListView;

    /**
     * Constant names are matched against Filter.getFilterType() ignoring case, and each constant's
     * ordinal is used as the RecyclerView view type; onCreateViewHolder and onBindViewHolder index
     * values() with that number to get the constant back.
     */
    public enum FilterType
    {
        MultiSelect, PriceRange, Radio, Textarea, Select, IntRange, DateRange, Checkbox
    }

    /**
     * Handed to every row view holder; a holder reports its filter and the options chosen for it
     * through this, and the adapter forwards both to storeOption.
     */
    public interface FilterCallbackInterface
    {
        void updateFilter(Filter filter, List<FilterOption> options);
    }

    /**
     * Pairs a filter with the options chosen for it, so the apply action can save both together.
     */
    private class FilterSelection
    {
        public Filter filter;
        public List<FilterOption> options;
    }

    /**
     * Holds at most one selection per filter id, and a later report for the same filter replaces
     * the earlier one. Nothing here is saved until apply is pressed.
     */
    private HashMap<String, FilterSelection> currentOptions = new HashMap<String, FilterSelection>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the apply item never appears.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.apply_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_filters, container, false);
        // The group id is read from the host activity's intent extra "filtergroupid", not from the
        // fragment's arguments.
        FilterGroup group = FilterGroup.getActiveRecord(this.getActivity().getIntent().getStringExtra("filtergroupid"));

        filterListView = rootView.findViewById(R.id.filterListView);
        filterListView.setAdapter(new FiltersAdapter(group));
        filterListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_apply:
            {
                // With an empty map nothing is saved and no FilterManager flag is touched.
                for (Map.Entry<String, FilterSelection> entry : currentOptions.entrySet()) {
                    FilterSelection sel = entry.getValue();
                    // The lead type and lead status filters also turn on their own enabled flags
                    // before they are saved.
                    if(sel.filter.getFilterId().equals("leadtype")) {
                        FilterManager.setLeadTypeEnabled(true);
                    } else if(sel.filter.getFilterId().equals("leadstatus")) {
                        FilterManager.setLeadStatusEnabled(true);
                    }
                    // Runs once per stored selection, so saving any selection marks the filters as
                    // not cleared.
                    FilterManager.setCleared(false);
                    FilterManager.getInstance().saveFilter(sel.filter, sel.options);
                }
                // Returning true marks the item as handled, so the superclass is not asked about
                // it.
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    public class FiltersAdapter extends RecyclerView.Adapter<FilterViewHolder>
    {
        /**
         * Only the group's filters with a recognised type, kept in the group's order; adapter
         * positions index this list.
         */
        List<Filter> filters;

        public FiltersAdapter(FilterGroup group)
        {
            List<Filter> allFilters = group.filters();
            this.filters = new ArrayList<>();

            // A filter typed "multiselect" is kept because it matches MultiSelect ignoring case,
            // while a filter with an unknown type is dropped, so getItemViewType never sees it.
            for(Filter thisFilter : allFilters)
            {
                for (FilterType ft : FilterType.values())
                {
                    if(ft.name().equalsIgnoreCase(thisFilter.getFilterType()))
                    {
                        filters.add(thisFilter);
                        break;
                    }
                }
            }
        }

        private void storeOption(Filter f, List<FilterOption> o)
        {
            FilterSelection sel = new FilterSelection();
            sel.filter = f;
            sel.options = o;
            currentOptions.put(f.getFilterId(), sel);
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }

        @Override
        public int getItemViewType(int position) {
            Filter f = this.filters.get(position);
            // The type string is matched to a constant name ignoring case, as in the constructor.
            for (FilterType ft : FilterType.values()) {
                if (ft.name().equalsIgnoreCase(f.getFilterType())) {
                    return ft.ordinal();
                }
            }
            // Reached only if no constant matches ignoring case, which the constructor's filtering
            // rules out; valueOf compares with exact case and throws IllegalArgumentException for
            // an unknown name.
            return FilterType.valueOf(f.getFilterType()).ordinal();
        }

        @Override
        public void onBindViewHolder(FilterViewHolder holder, int position) {
            Filter f = filters.get(position);

            // The view type is recomputed from the same filter, so it equals the type the holder
            // was created for, and each cast matches the holder class built in onCreateViewHolder.
            switch (FilterType.values()[getItemViewType(position)]) {
                case MultiSelect:
                    MultiSelectViewHolder mv = (MultiSelectViewHolder) holder;
                    mv.setFilter(f);
                    break;
                case PriceRange:
                    PriceRangeViewHolder pvh = (PriceRangeViewHolder) holder;
                    pvh.setFilter(f);
                    break;
                case Radio:
                    RadioViewHolder rvh = (RadioViewHolder) holder;
                    rvh.setFilter(f);
                    break;
                case Textarea:
                    TextAreaViewHolder tvh = (TextAreaViewHolder) holder;
                    tvh.setFilter(f);
                    break;
                case Select:
                    SelectViewHolder svh = (SelectViewHolder) holder;
                    svh.setFilter(f);
                    break;
                case IntRange:
                    IntRangeViewHolder ivh = (IntRangeViewHolder) holder;
                    ivh.setFilter(f);
                    break;
                case DateRange:
                    DateRangeViewHolder dvh = (DateRangeViewHolder) holder;
                    dvh.setFilter(f);
                    break;
                case Checkbox:
                    CheckboxViewHolder cvh = (CheckboxViewHolder) holder;
                    cvh.setFilter(f);
                    break;
            }
        }

        @Override
        public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            // Each new holder gets its own callback, but all of them write into the fragment's
            // shared currentOptions through storeOption.
            FilterCallbackInterface callback = (f, o) -> storeOption(f, o);

            // Every FilterType constant has a case below, so for any ordinal that getItemViewType
            // produces the holder is assigned before it is returned.
            FilterViewHolder vh = null;

            switch (FilterType.values()[viewType]) {
                case MultiSelect:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_filters_multiselect, parent, false);

                    vh = new MultiSelectViewHolder(v, getActivity(), callback);
                    break;
                case PriceRange:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_filters_pricerange, parent, false);

                    vh = new PriceRangeViewHolder(v, getActivity(), callback);
                    break;
                case Radio:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_filters_radio, parent, false);

                    vh = new RadioViewHolder(v, getActivity(), callback);
                    break;
                case Textarea:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_filters_textarea, parent, false);

                    vh = new TextAreaViewHolder(v, getActivity(), callback);
                    break;
                case Select:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_filters_select, parent, false);

                    vh = new SelectViewHolder(v, getActivity(), callback);
                    break;
                case IntRange:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_filters_intrange, parent, false);

                    vh = new IntRangeViewHolder(v, getActivity(), callback);
                    break;
                case DateRange:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_filters_daterange, parent, false);

                    vh = new DateRangeViewHolder(v, getActivity(), callback);
                    break;
                case Checkbox:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_filters_checkbox, parent, false);

                    vh = new CheckboxViewHolder(v, getActivity(), callback);
                    break;
            }

            return vh;
        }
    }
}

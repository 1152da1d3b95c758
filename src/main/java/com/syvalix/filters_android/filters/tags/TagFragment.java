/*
 * Shows the editing search's tags as checkbox rows, with a toolbar search that filters them by
 * display name and buttons to clear, apply or leave. onResume records a screen view, subscribes
 * the presenter and requests the tags. The presenter calls back showTags, which rebuilds every row
 * and keeps a renderer for each tag, whether shown or not. getTags hands those renderers' tags
 * back in load order, and the presenter pairs them by position with the saved list when it saves.
 */
package com.syvalix.filters_android.filters.tags;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import com.syvalix.filters_android.filters.model.FilterTag;
import com.syvalix.filters_android.filters.views.CheckboxFilterRenderer;
import com.syvalix.filters_android.filters.views.FilterViewHolderFactory;
import com.syvalix.tardigrade.views.TitleCheckboxVG;


import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class TagFragment extends Fragment implements TagView {

    @Inject
    AnalyticsTracker tracker;

    @Inject
    AnalyticsReporter config;

    @Inject
    TagPresenter presenter;

    /**
     * Holds one renderer per loaded tag in load order, including rows hidden by the current
     * search.
     */
    private ArrayList<CheckboxFilterRenderer> tagItems;

    private LinearLayout tagContainer;

    private SearchView searchView;

    private Toolbar toolbar;

    public static TagFragment newInstance() {
        return new TagFragment();
    }

    private void onClearClicked(View view) {
        presenter.clearTags();
    }

    private void onNavigationClicked(View view) {
        presenter.saveAndClose();
    }

    /**
     * Only the done item applies tags, yet every item is reported as handled.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        if (R.id.menu_done == item.getItemId()) {
            presenter.applyTags();
        }
        return true;
    }

    private void onSearchClearClicked(View view) {
        clearSearch();
    }

    /**
     * Asks the presenter for an unfiltered reload, then empties both the text field and the query
     * so that the search box matches the list.
     */
    private void clearSearch() {
        EditText et = searchView.findViewById(R.id.search_src_text);
        presenter.searchTags("");
        et.setText("");
        searchView.setQuery("", false);
    }

    private void setUpToolbar() {
        toolbar.setNavigationIcon(R.drawable.navigation_icon);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        toolbar.inflateMenu(R.menu.menu_tags);
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);

        MenuItem searchItem = toolbar.getMenu().findItem(R.id.searchTags);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_tags_hint));

        // Collapsing the search action restores the full list.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                clearSearch();
                return true;
            }
        });

        // The close button is rewired to clearSearch, so clearing the text also reloads all tags.
        ImageView clear = searchView.findViewById(R.id.search_close_btn);
        clear.setOnClickListener(this::onSearchClearClicked);

        // Filtering happens only on submit; text changes are accepted without a reload.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.searchTags(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }
        });
    }

    @Override
    public void showTags(List<FilterTag> tags, String searchValue) {
        // The list is rebuilt from scratch on each call, and the previous rows are dropped.
        tagItems = new ArrayList<>(tags.size());

        tagContainer.removeAllViews();

        // Uses a case-insensitive substring match in the default locale, so "ane" keeps a tag
        // named "Lane"; an empty search keeps every row.
        String searchValueLC = searchValue.toLowerCase(Locale.getDefault());
        for (FilterTag tagData : tags) {
            CheckboxFilterRenderer checkableFilterRenderer = FilterViewHolderFactory.createOptionViewHolder(getActivity(), tagData);
            if (searchValueLC.isEmpty()) {
                tagContainer.addView(checkableFilterRenderer.getView());
            } else {
                if (tagData.getDisplayName().toLowerCase(Locale.getDefault()).contains(searchValueLC)) {
                    tagContainer.addView(checkableFilterRenderer.getView());
                }
            }
            // Each renderer is added whether or not its row is shown, so getTags covers every
            // loaded tag.
            tagItems.add(checkableFilterRenderer);
        }
    }

    @Override
    public void uncheckAllTags() {
        // Only rows currently shown are unchecked, and each child must be a TitleCheckboxVG for
        // the cast to succeed.
        for(int i = 0; i < tagContainer.getChildCount(); i++){
            TitleCheckboxVG titleCheckbox = (TitleCheckboxVG)tagContainer.getChildAt(i);
            titleCheckbox.setChecked(false);
        }
    }

    @Override
    public List<FilterTag> getTags() {
        // Returns the tags in the same order that showTags received them.
        ArrayList<FilterTag> tags = new ArrayList<>(tagItems.size());
        for (CheckboxFilterRenderer tag: tagItems) {
            FilterTag tagData = tag.getFilter();
            tags.add(tagData);
        }
        return tags;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that tracker and presenter exist for later
        // callbacks.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tag_filter, container, false);
        tagContainer = view.findViewById(R.id.tag_container);
        view.findViewById(R.id.clear_selections_button).setOnClickListener(this::onClearClicked);
        toolbar = view.findViewById(R.id.toolbar);
        // toolbar must be found before setUpToolbar reads it.
        setUpToolbar();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity is null when the fragment is detached, and tracking is skipped in that case.
        if (getActivity() != null) {
            tracker.trackScreen(getActivity(),"Tags");
        }

        // subscribe creates the presenter's disposable container and already fetches once;
        // loadTags then fetches again.
        presenter.subscribe();
        presenter.loadTags();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}

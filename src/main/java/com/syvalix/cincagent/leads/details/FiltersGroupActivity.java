/*
 * Hosts the filter-group fragment and lets the user apply, reset or load saved filters. Saved
 * filters are fetched through LocationService.fetchSavedFilters. On success, saveFetchedFilters
 * replaces the stored SavedFilter rows in the default Realm. displaySavedFilters then reads them
 * back as detached copies and shows a pick list. Picking one resets FilterManager, applies that
 * filter and redraws the fragment. FilterManager is driven only through its static methods, so a
 * reset, clear or apply here changes filter state for every other reader of that class.
 */
package com.syvalix.cincagent.leads.details;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.FiltersGroupFragment;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.filter.SavedFilter;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.android.AndroidInjection;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * FiltersGroupActivity for the FiltersGroupFragment
 */

public class FiltersGroupActivity extends AppCompatActivity {

    /**
     * Used only by the apply menu item, to log a button-press event.
     */
    @Inject
    AnalyticsTracker analytics;
    @Inject
    AnalyticsReporter firebaseTracker;
    /**
     * Receives the root layout in onCreate.
     */
    @Inject ViewClickHandler fullstory;

    TextView resetButton;


    /**
     * Runs as the success callback of the fetch. A null array would throw in the for-each loop, so
     * the fetch must deliver at least an empty array.
     */
    private void saveFetchedFilters(final ProgressDialog dialog, final SavedFilter[] filters) {
        // The isDestroyed check avoids dismissing a dialog whose window is already gone when the
        // response arrives late.
        if (dialog != null && !isDestroyed()) {
            dialog.dismiss();
        }
        final Realm realm = Realm.getDefaultInstance();
        // Deletes every SavedFilter before saving, so the stored set is replaced rather than
        // merged with earlier fetches.
        realm.executeTransaction(realm1 -> realm1.delete(SavedFilter.class));
        // Each filter stores itself through its own save(), outside the delete transaction above.
        for( SavedFilter currFilter : filters) {
            currFilter.save();
        }
        // Closed before displaySavedFilters, which opens its own Realm instance. The picker is
        // shown only while the activity still has a window.
        realm.close();
        if (!isDestroyed()) {
            displaySavedFilters();
        }
    }


    private void onFetchFiltersFailed(final ProgressDialog dialog, final String origin, final String error) {
        if (dialog != null && !isDestroyed()) {
            dialog.dismiss();
        }
        // The origin and error details are not shown; the user sees only this fixed toast.
        FormatUtils.showShortToast("Failed to fetch saved filters", FiltersGroupActivity.this);
    }


    /**
     * Builds the names list in the same order as filters, so the index the dialog reports maps
     * straight back to the chosen SavedFilter. With no stored filters, the dialog shows only its
     * title.
     */
    private void displaySavedFilters() {
        final List<String> filterNames = new ArrayList<>();
        final Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the objects so they stay readable after the close on the next
        // line; managed results would be invalid once the Realm closes.
        final List<SavedFilter> filters = realm.copyFromRealm(realm.where(SavedFilter.class).findAll());
        realm.close();
        for( SavedFilter filter : filters) {
            filterNames.add(filter.getName());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(FiltersGroupActivity.this);
        builder.setTitle("Saved Filters");
        final String[] names = filterNames.toArray(new String[filterNames.size()]);
        builder.setItems(names, (dialog, which) -> applySavedFilter(filters, dialog, which));
        builder.create().show();
    }

    /**
     * Order matters: reset and clear run before the saved filter is applied, so none of the
     * previous selections survive.
     */
    private void applySavedFilter(final List<SavedFilter> filters, final DialogInterface dialog, final int which) {
        final SavedFilter filter = filters.get(which);
        FilterManager.reset();
        FilterManager.clearFilters();
        FilterManager.applySavedFilter(filter);
        // Looked up through the platform fragment manager by container id. If no fragment is
        // attached there, the next line throws a NullPointerException.
        final FiltersGroupFragment filtersGroupFragment = (FiltersGroupFragment) getFragmentManager().findFragmentById(R.id.filterGroupFragment);
        filtersGroupFragment.resetAdapter(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before the layout
        // and its fragment are created.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters_group);
        fullstory.onViewClicked(findViewById(R.id.root_layout));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Filters");


        resetButton = (TextView) findViewById(R.id.resetFiltersButton);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.apply_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_apply :

                analytics.logEventWithParam("ui_action", "button_press", "apply_filter");

                // Set before going back, so the flag is already raised when the previous screen
                // resumes.
                CincLeads.getInstance().main.needsLeadRefresh = true;
                onBackPressed();
                return true;

            case android.R.id.home:
                FiltersGroupActivity.this.onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }



    /**
     * Clears and then resets (the reverse of applySavedFilter's order). It then calls the
     * fragment's onResume directly so the fragment reruns its resume logic without a lifecycle
     * change.
     */
    public void resetButtonPressed( final View view) {
            FilterManager.clearFilters();
            FilterManager.reset();
            FormatUtils.showShortToast("Filters reset", view.getContext());
            FiltersGroupFragment filterGroupsFragment = (FiltersGroupFragment) getFragmentManager().findFragmentById(R.id.filterGroupFragment);
            filterGroupsFragment.onResume();
    }


    public void savedFilterButtonPressed( final View view) {

        // The dialog stays up until one of the two callbacks below dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(FiltersGroupActivity.this, "", "Fetching saved filters");
        LocationService.getInstance().fetchSavedFilters(FiltersGroupActivity.this,
                filters -> saveFetchedFilters(dialog, filters),
                (origin, error) -> onFetchFiltersFailed( dialog, origin, error));
    }

}

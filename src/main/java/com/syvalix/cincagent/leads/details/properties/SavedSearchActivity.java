/*
 * Lead-detail screen that hosts a SavedSearchFragment under the title "Searches" and adds a create
 * action to the menu. The create item records the current lead's mdid in the ActiveLeadStore and
 * then opens the filters screen with request code 0. Up navigation goes back, and every item
 * returns true.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.LeadDetailBaseActivity;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;
import com.syvalix.cincagent.model.lead.ActiveLeadStore;
import com.syvalix.filters_android.filters.FiltersActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class SavedSearchActivity extends LeadDetailBaseActivity {

    @Inject ActiveLeadStore activeLeadRepository;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so activeLeadRepository and the inherited injected fields
        // are set before the base class sets itself up.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        return new SavedSearchFragment();
    }

    @Override
    protected String getScreenName() {
        return "SavedSearches";
    }

    @Override
    protected String getTitleText() {
        return "Searches";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_create:
                // Stored first, so the shared store already names this lead when the filters
                // screen opens.
                activeLeadRepository.setActiveLeadMdid(this.mLead.mdid);

                // Passes no saved search id here, whereas editSearch in
                // SavedSearchPropertyActivity passes the search's did.
                Intent filters = FiltersActivity.createIntent(this, null, true);
                this.startActivityForResult(filters, 0);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
}

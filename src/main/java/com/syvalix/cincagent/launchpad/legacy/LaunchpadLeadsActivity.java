/*
 * Leads list screen opened from the launchpad. Callers go through start or startWithQueryType,
 * which put the title, timeframe flag and query type into the intent and write the query string
 * and type into the shared CincLeads launchpad state. onCreate then copies the extras onto the
 * inherited list fragment, and the leads listed come from that shared state.
 */
package com.syvalix.cincagent.launchpad.legacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.dialer.DialerPlusActivity;
import com.syvalix.cincagent.leads.LeadsActivity;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.Lead;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;

public class LaunchpadLeadsActivity extends LeadsActivity {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector2;

    /**
     * Same as startWithQueryType with the UNDEFINED query type.
     */
    public static void start(Context context, String queryString, String title, boolean showTimeframe) {
        startWithQueryType(context, queryString, title, showTimeframe, CincLeads.LaunchpadLeadQueryType.UNDEFINED);
    }

    public static void startWithQueryType(Context context, String queryString, String title, boolean showTimeframe, CincLeads.LaunchpadLeadQueryType type) {
        Intent intent = new Intent(context, LaunchpadLeadsActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("SHOWTIMEFRAME", showTimeframe);
        intent.putExtra("QUERY_TYPE", type);
        // Marks the shared launchpad leads for a refresh and stores the query there rather than in
        // the intent, so a later launch overwrites it.
        CincLeads.getInstance().launchpad.needsLeadRefresh = true;
        CincLeads.getInstance().launchpad.queryString = queryString;
        CincLeads.getInstance().launchpad.type = type;
        context.startActivity(intent);
    }

    @Override
    protected ArrayList<Lead> getLeads() {
        return CincLeads.getInstance().launchpad.leads;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Launchpad mode is on by default and is turned off below when there is no TITLE extra;
        // the title then falls back to "Leads".
        listFragment.launchpadMode = true;

        if (getIntent().hasExtra("TITLE")) {
            setTitle(getIntent().getStringExtra("TITLE"));
            listFragment.launchpadTitle = getIntent().getStringExtra("TITLE");

        } else {
            setTitle("Leads");
            listFragment.launchpadMode = false;
        }

        if (getIntent().hasExtra("SHOWTIMEFRAME")) {
            // Without the SHOWTIMEFRAME extra the fragment keeps its own filterByTimeFrame value.
            listFragment.filterByTimeFrame = getIntent().getBooleanExtra("SHOWTIMEFRAME", false);
        }

        if (getIntent().hasExtra("QUERY_TYPE")) {
            listFragment.queryType = (CincLeads.LaunchpadLeadQueryType) getIntent().getSerializableExtra("QUERY_TYPE");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts the dialer for a result and passes the shared launchpad query string only when it is
     * non-null and non-empty.
     */
    @Override
    public void openDialer() {
        Intent intent = new Intent(this, DialerPlusActivity.class);
        // Add the current query string (if present) for the launchpad to the dialer intent
        if (CincLeads.getInstance().launchpad.queryString != null && !CincLeads.getInstance().launchpad.queryString.isEmpty()) {
            intent.putExtra("queryString", CincLeads.getInstance().launchpad.queryString);
        }

        startActivityForResult(intent, 0);
    }
}

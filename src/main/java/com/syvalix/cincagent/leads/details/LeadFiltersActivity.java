/*
 * Filter screen for one filter group. It inflates the filter layout and, on every resume, looks up
 * the group named by the "filtergroupid" extra to set the window title. Both the apply item and
 * Home leave the screen through back navigation; apply also logs a UI-action analytics event
 * first.
 */
package com.syvalix.cincagent.leads.details;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.filter.FilterGroup;

import analytics.AnalyticsTracker;
import analytics.AnalyticsReporter;
import analytics.ViewClickHandler;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class LeadFiltersActivity extends AppCompatActivity {

    private FilterGroup currentGroup;

    @Inject
    AnalyticsTracker analytics;
    @Inject
    AnalyticsReporter firebaseTracker;
    @Inject
    ViewClickHandler fullstory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so fullstory is set before it is used below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        fullstory.onViewClicked( findViewById(android.R.id.content).getRootView());

        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_apply:
                // The event uses category "ui_action", action "button_press" and label
                // "apply_filter".
                analytics.logEventWithParam("ui_action", "button_press", "apply_filter");
                onBackPressed();
                // After break, control goes on to the return false at the end of the method,
                // unlike the home case.
                break;

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
        return false;

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Looked up on each resume, so the title follows the group's current record whenever the
        // screen comes back to the foreground.
        currentGroup = FilterGroup.getActiveRecord(getIntent().getStringExtra("filtergroupid"));

        setTitle(currentGroup.getGroupName());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}

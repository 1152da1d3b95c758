/*
 * Base screen for showing one lead's details. It injects the analytics helpers, reads a Lead from
 * the "lead" intent extra, puts the lead's first name in the action bar title, and, on a fresh
 * start, adds the subclass's fragment to the content view under the screen-name tag. Subclasses
 * supply the screen name, the title text and the fragment. The Up button goes back to the declared
 * parent activity with the same extras plus the lead's mdid, and rebuilds the back stack when the
 * parent is not already in this task.
 */
package com.syvalix.cincagent.leads.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentTransaction;

import analytics.AnalyticsTracker;
import analytics.AnalyticsReporter;
import analytics.ViewClickHandler;

import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;
import com.syvalix.cincagent.leads.model.Lead;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

abstract public class LeadDetailBaseActivity extends AppCompatActivity {

    /**
     * Set only when this instance created the fragment in onCreate; after recreation from saved
     * state it stays null, and the fragment is found by its tag instead.
     */
    protected LeadDetailFragmentBase hostedFragment;
    protected Lead mLead;

    @Inject
    AnalyticsTracker analytics;
    @Inject
    AnalyticsReporter firebaseTracker;
    @Inject
    ViewClickHandler fullstory;

    /**
     * Returns the cached fragment if there is one, else looks it up by the screen-name tag it was
     * added under. The cast is unchecked, so asking for a type other than the subclass's fragment
     * fails at the caller.
     */
    protected <T extends LeadDetailFragmentBase> T getHostedFragment() {
        if(hostedFragment != null)
            return (T)hostedFragment;

        return (T) getSupportFragmentManager().findFragmentByTag(getScreenName());
    }

    abstract protected String getScreenName();

    abstract protected String getTitleText();

    abstract protected LeadDetailFragmentBase initializeHostedFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the analytics fields are set before the steps
        // below use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extras may have no "lead" entry, in which case mLead stays null and the plain
            // title is used.
            mLead = extras.getParcelable("lead");
        }
        analytics.trackScreen(this, getScreenName());
        fullstory.onViewClicked( findViewById(android.R.id.content).getRootView());

        if(mLead != null)
        {
            // For example, title text "Notes" and first name "Ann" give the title "Notes: Ann".
            getSupportActionBar().setTitle(getTitleText() + ": " + mLead.firstName);
        }
        else {
            getSupportActionBar().setTitle(getTitleText());
        }

        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding another here would put two in the same container.
        if (savedInstanceState == null) {
            hostedFragment = initializeHostedFragment();
            // The fragment gets the same extras, including the "lead" parcel; these may be null.
            hostedFragment.setArguments(extras);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The tag equals getScreenName(), which is the key getHostedFragment uses to find the
            // fragment later.
            ft.add(android.R.id.content, hostedFragment, getScreenName());
            ft.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                // These flags reuse an existing parent instance on top of the stack instead of
                // starting another copy.
                upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if(getIntent().getExtras() != null)
                {
                    // The parent gets back the same extras, plus the lead's mdid under its own key
                    // when a lead is present.
                    upIntent.putExtras(getIntent().getExtras());
                    Lead lead = (Lead) getIntent().getExtras().get("lead");
                    if(lead != null)
                        upIntent.putExtra("mdid", lead.mdid);

                }

                // Rebuild the back stack when the parent is not already in this task
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addNextIntentWithParentStack(upIntent);
                    stackBuilder.startActivities();
                } else {
                    NavUtils.navigateUpTo(this, upIntent);
                }
                // Returning true marks the Up press as handled.
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

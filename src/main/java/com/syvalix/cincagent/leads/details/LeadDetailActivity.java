/*
 * Hosts the lead detail screen in lead_detail_container and picks its fragment on first creation
 * from the launch intent. A push-notification or hotlink extra produces a LeadDetailFragment built
 * from the lead mdid, action and linking type. Otherwise a non-split LeadDetailContainerFragment
 * receives the whole extras bundle, plus any leadmdid from a deep-link URI. With no extras but a
 * data URI, the container fragment gets only that leadmdid. Up navigation either finishes,
 * rebuilds the parent task stack or navigates up. The activity also hands its injected fragment
 * injector to child fragments.
 */
package com.syvalix.cincagent.leads.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.LeadDetailContainerFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragment;
import com.syvalix.cincagent.leads.model.Lead;

import analytics.ViewClickHandler;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Hosts the lead detail screen
 *
 */

public class LeadDetailActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /**
     * Every branch adds its fragment under this single tag.
     */
    private final String DETAIL_PLUS_FRAGMENT_TAG = "leaddetailfragmentplus";

    /**
     * Read from the intent in onCreate even when state is restored, so Up keeps its behaviour
     * after recreation.
     */
    private boolean navigatedToFromActivityFlag = false;
    public final static String LEAD_DETAIL_NAVIGATED_TO_FLAG = "LEAD_DETAIL_NAVIGATED_TO_FLAG";

    @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    @Inject ViewClickHandler fullstory;

    LeadDetailContainerFragment detailFragment;

    /**
     * Passed to LeadDetailFragment.newInstance to say which launch path was taken.
     */
    public static enum LinkingType {
        PushNotification, HotLink;
    }


    // <editor-fold desc="Overridden Methods">

    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        // Injection precedes super.onCreate because restored fragments may ask for
        // supportFragmentInjector during that call.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Enabled before the layout is inflated so vector resources can be used through compat
        // drawable containers.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_lead_detail);
        fullstory.onViewClicked(findViewById(R.id.lead_detail_container));
        navigatedToFromActivityFlag = getIntent().getBooleanExtra(LEAD_DETAIL_NAVIGATED_TO_FLAG, false);

        // On recreation the fragment manager restores the existing fragment; adding another here
        // would stack a duplicate under the same tag.
        if (savedInstanceState == null) {
            final Bundle b = getIntent().getExtras();

            if (b != null) {
                final boolean pushNotification = b.getBoolean("pushnotification", false);
                final boolean hotlink = b.getBoolean("hotlink", false);
                final String leadAction = b.getString("leadAction", "");
                Lead lead = null;

                // Uses the parcelled "lead" extra, or else builds a bare lead carrying only the
                // mdid. If neither key is present the lead stays null, and the push and hotlink
                // branches need it for lead.mdid.
                if (b.containsKey("lead")) {
                    lead = (Lead) b.get("lead");
                } else if (b.containsKey("mdid")) {
                    lead = new Lead();
                    lead.mdid = b.getString("mdid");
                }

                if (b.containsKey(LEAD_DETAIL_NAVIGATED_TO_FLAG)) {
                    navigatedToFromActivityFlag = b.getBoolean(LEAD_DETAIL_NAVIGATED_TO_FLAG, false);
                }

                String leadMdid = null;

                // Check for a deep/hotlinked lead reference
                Uri data = getIntent().getData();
                // The deep-link id is used only by the container branch below.
                if (data != null) {
                    leadMdid = data.getQueryParameter("leadmdid");
                }



                // Push is checked first, so if both the push and hotlink flags are set, the push
                // path wins.
                if (pushNotification) {

                    final LeadDetailFragment fragment = LeadDetailFragment.newInstance(lead.mdid, leadAction, LinkingType.PushNotification);

                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.lead_detail_container, fragment, DETAIL_PLUS_FRAGMENT_TAG);
                    ft.commit();
                }  else if (hotlink) {

                    final LeadDetailFragment fragment = LeadDetailFragment.newInstance(lead.mdid, leadAction, LinkingType.HotLink);

                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.lead_detail_container, fragment, DETAIL_PLUS_FRAGMENT_TAG);
                    ft.commit();
                } else {
                    detailFragment = new LeadDetailContainerFragment();

                    if (leadMdid != null) {
                        // Written into the same extras bundle, so a deep-link id replaces any
                        // "leadmdid" extra already there while the other extras stay intact.
                        b.putString("leadmdid", leadMdid);
                    }
                    detailFragment.setArguments(b);
                    detailFragment.splitMode =false;

                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.lead_detail_container, detailFragment, DETAIL_PLUS_FRAGMENT_TAG);
                    ft.commit();
                }
            } else if (getIntent().getData() != null) {   // get the Lead Id from a deep link
                final String leadMdid = getIntent().getData().getQueryParameter("leadmdid");

                detailFragment = new LeadDetailContainerFragment();
                final Bundle bundle = new Bundle();

                if (leadMdid != null) {
                    bundle.putString("leadmdid", leadMdid);
                }
                detailFragment.setArguments(bundle);
                detailFragment.splitMode =false;

                final FragmentManager fm = getSupportFragmentManager();
                final FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.lead_detail_container, detailFragment, DETAIL_PLUS_FRAGMENT_TAG);
                ft.commit();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                final Intent upIntent = NavUtils.getParentActivityIntent(this);
                // When opened from another activity, finishing returns to it instead of the
                // declared parent.
                if (navigatedToFromActivityFlag) {
                    finish();
                } else if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                    final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                    taskStackBuilder.addNextIntentWithParentStack(upIntent);
                    taskStackBuilder.startActivities();
                } else {
                    NavUtils.navigateUpTo(this, upIntent);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // </editor-fold>

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the dispatcher set during injection; it is null if a fragment asks before
        // onCreate injects.
        return supportFragmentInjector;
    }
}

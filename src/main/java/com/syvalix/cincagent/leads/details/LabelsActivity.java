/*
 * Lets the user pick labels for a lead, keeping the selected label ids in the shared
 * SearchResults.getInstance().ids list. Apply copies those ids into currLead.labels and returns
 * the lead as the activity result. If the lead has a non-empty mdid, it also sends the labels
 * through LocationService.updateLabels behind a progress dialog, then navigates up. Select all and
 * select none either delegate to the adapter when there is no lead, or rewrite the shared id list
 * and redraw. The adapter is rebuilt on every onResume.
 */
package com.syvalix.cincagent.leads.details;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.adapter.LabelRowAdapter;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.model.cache.SearchResults;
import com.syvalix.cincagent.model.label.Label;
import com.syvalix.cincagent.model.label.LabelRepository;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import com.android.volley.VolleyError;

import dagger.android.AndroidInjection;

import io.realm.Realm;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * An {@link Activity} which lists {@link Label}s and applies the
 * selected ones to a lead
 *
 * @see Label
 * @see EditLabelActivity
 */

public class LabelsActivity extends AppCompatActivity {

    /**
     * Read from the "lead" intent extra and may be null. A null lead switches select all/none to
     * adapter mode and makes apply simply go back.
     */
    Lead currLead;

    TextView selectAllButton;
    TextView selectNoneButton;
    TextView addNewButton;
    ListView labelListView;

    @Inject
    AnalyticsTracker analytics;
    @Inject
    AnalyticsReporter firebaseTracker;
    @Inject ViewClickHandler fullstory;

    /**
     * Null until the first onResume, so the button handlers rely on onResume having run.
     */
    LabelRowAdapter adapter;


    private void onSaveLabelsFailed(final ProgressDialog dialog, final VolleyError error) {
        if (dialog != null && !isDestroyed()) {
            dialog.dismiss();
        }
        FormatUtils.showShortToast("Failed to save labels", LabelsActivity.this);
    }


    /**
     * Success callback of updateLabels. CLEAR_TOP with SINGLE_TOP brings an existing parent
     * instance to the front and removes the activities above it, instead of stacking a new parent.
     */
    private void onLabelsSaved(final ProgressDialog dialog, final WeakReference<LabelsActivity> weakThis,
                               final JSONObject response) {
        if (dialog != null && !isDestroyed()) {
            dialog.dismiss();
        }

        final Intent upIntent = NavUtils.getParentActivityIntent(weakThis.get());
        upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NavUtils.navigateUpTo(weakThis.get(), upIntent);
    }

    /**
     * Adds the ldid of every label from LabelRepository. The callers clear the list first, so a
     * previous selection is not duplicated. The realm argument is not read here.
     */
    private void loadSelectedLabels( final Realm realm) {
        for (Label currLabel : LabelRepository.findAllLabels()) {
            SearchResults.getInstance().ids.add(currLabel.realmGet$ldid());
        }
        // Redraws the rows after the shared id list changed.
        adapter.notifyDataSetChanged();
    }

    public void addNewButtonPressed( final View view) {
        analytics.logEventWithParam("ui_action", "button_press", "buttonaddlabel");
        // Starts EditLabelActivity with request code 0.
        startActivityForResult(new Intent(LabelsActivity.this, EditLabelActivity.class), 0);
    }


    private void saveLabels() {
        final ProgressDialog dialog = ProgressDialog.show(LabelsActivity.this, "", "Saving Labels...");
        // The activity is held weakly and passed to the success callback, which uses it for up
        // navigation.
        final WeakReference<LabelsActivity> weakThis = new WeakReference<>(LabelsActivity.this);
        LocationService.getInstance().updateLabels(currLead, LabelsActivity.this,
                response -> onLabelsSaved(dialog, weakThis, response),
                error -> onSaveLabelsFailed(dialog,  error));
    }


    public void labelButtonPressed() {
        if (currLead == null) {
            onBackPressed();
        } else {
            // Copies the shared ids into an array sized to the list, e.g. three selected ids give
            // a three-element labels array.
            this.currLead.labels = SearchResults.getInstance().ids.toArray(new String[SearchResults.getInstance().ids.size()]);
            final Intent resultIntent = new Intent();
            final Bundle bundle = new Bundle();
            bundle.putParcelable("lead", currLead);
            resultIntent.putExtras(bundle);
            // The result is set before either exit path, so the caller receives the updated lead
            // whether or not a save happens.
            setResult(RESULT_OK, resultIntent);

            // An empty mdid skips the server call and only returns the result. Otherwise
            // navigation waits for onLabelsSaved.
            if (currLead.mdid.isEmpty()) {
                onBackPressed();
            } else {
                saveLabels();
            }
        }

    }

    // <editor-fold desc="Overridden Methods">

    @Override
    public void onCreate( final Bundle savedInstanceState) {

        // Injection must precede super.onCreate so analytics and the click handler are set before
        // they are used below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labels);
        fullstory.onViewClicked(findViewById(R.id.root_layout));
        analytics.trackScreen(this, "Labels Activity");

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // If any step inside throws, the trace is printed and the remaining view fields stay null,
        // including labelListView, which onResume uses.
        try {
            this.currLead = getIntent().getParcelableExtra("lead");
            this.selectAllButton = (TextView) findViewById(R.id.selectAllButton);
            this.selectNoneButton = (TextView) findViewById(R.id.selectNoneButton);
            this.addNewButton = (TextView) findViewById(R.id.addNewButton);
            this.labelListView = (ListView) findViewById(R.id.labelsListView);
            final boolean canEditLabelsGlobal = MyAccount.getInstance().getUserInfo().realmGet$user_CanEditLabels();
            // Hidden only when the user lacks the edit-labels flag and the security level is 10 or
            // lower. For example, level 10 without the flag hides the button, while level 11 or
            // any level with the flag shows it. INVISIBLE keeps its layout space.
            if (!canEditLabelsGlobal && MyAccount.getInstance().getSecurityLevel() <= 10) {
                this.addNewButton.setVisibility(View.INVISIBLE);
            } else {
                this.addNewButton.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCreateOptionsMenu( final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.apply_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected( final MenuItem item) {
        // Always returns true, so even unrecognised items are reported as handled.
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_apply :
                // The label apply runs before the analytics event is logged.
                labelButtonPressed();
                analytics.logEventWithParam("ui_action", "button_press", "labelsapply");
                break;

            case android.R.id.home:
                LabelsActivity.this.onBackPressed();
                break;

            default:
                break;
        }

        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Recreated on each resume with the current lead, so rows reflect the shared id list as it
        // stands when the screen returns.
        this.adapter = new LabelRowAdapter(LabelsActivity.this, R.layout.item_label_row, currLead);
        this.labelListView.setAdapter(adapter);
    }
    // </editor-fold>

    public void selectAllButtonPressed(final View view) {
        analytics.logEventWithParam("ui_action", "button_press", "labelselectall");
        // Without a lead, selection lives in the adapter. With a lead, the shared id list is
        // cleared and refilled with every label id inside a Realm transaction, and the Realm is
        // closed in finally even if loading throws.
        if (currLead == null) {
            adapter.selectAll();
        } else {
            SearchResults.getInstance().ids.clear();
            final Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(realm1 -> loadSelectedLabels(realm1));
            } finally {
                realm.close();
            }
        }
    }


    public void selectNoneButtonPressed(final View view) {
        analytics.logEventWithParam("ui_action", "button_press", "labelsselectnone");
        if (currLead == null) {
            adapter.selectNone();
        } else {
            // Clearing the shared list and redrawing is all select-none does when a lead is
            // present.
            SearchResults.getInstance().ids.clear();
            adapter.notifyDataSetChanged();
        }
    }
}

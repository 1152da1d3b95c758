/*
 * Shows a school's report. The header is filled first from the copy stored in Realm under the
 * schoolId intent extra. Fresh details are then fetched, and the header and the rating and review
 * list are rebuilt from them. A progress dialog covers the fetch and is dismissed on both success
 * and error; on error the stored header stays and the list stays empty.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.app.ProgressDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.GreatSchool;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;

import io.realm.Realm;

public class GreatSchoolsReportActivity extends AppCompatActivity {

    GreatSchoolRowAdapter adapter;
    TextView schoolNameTextView;
    TextView ratingTextView;
    TextView locationTextView;
    GreatSchool greatSchool;

    private void getSchoolData() {
        ProgressDialog loadingDialog = ProgressDialog.show(this, "", "Fetching school report");
        // Runs after the header is filled from the stored copy, so cached data is visible while
        // the fetch is pending.
        LocationService.getInstance().fetchSchoolDetails(greatSchool.realmGet$schoolId(), this,
                (GreatSchool school) -> {
                    showSchool(loadingDialog, school);
                },
                (error -> {
                    loadingDialog.dismiss();
                }));
    }

    private void handleSavedInstanceState(Bundle savedInstanceState) {
        String schoolId = savedInstanceState != null ? getIntent().getStringExtra("currSchoolId") : getIntent().getExtras().getString("currSchoolId", "");
        // copyFromRealm detaches the school, so it stays readable after try-with-resources closes
        // the instance; any failure leaves greatSchool null and the empty fallback below applies.
        try (Realm realm = Realm.getDefaultInstance()) {
            GreatSchool stored = realm.where(GreatSchool.class).equalTo("schoolId", schoolId).findFirst();
            greatSchool = stored != null ? realm.copyFromRealm(stored) : null;
        } catch (Exception e) {
        }
        if (greatSchool == null) {
            greatSchool = new GreatSchool();
        }
    }

    private void setupMainInfo() {

        schoolNameTextView.setText(greatSchool.realmGet$name());
        ratingTextView.setText(greatSchool.realmGet$ratingFriendly());
        // A school in Springfield, IL in Sangamon county shows "Springfield, IL | Sangamon
        // county".
        locationTextView.setText(greatSchool.realmGet$city() + ", " + greatSchool.realmGet$state() + " | " + greatSchool.realmGet$county() + " county");

        GradientDrawable drawable = new GradientDrawable();
        // 44 dp is converted to pixels so the badge rounding looks the same across screen
        // densities.
        drawable.setCornerRadius(FormatUtils.dpToPx(44, this));
        drawable.setColor(greatSchool.getRatingColor());
        ratingTextView.setBackground(drawable);
    }

    private void showSchool(ProgressDialog loadingDialog, GreatSchool school) {
        loadingDialog.dismiss();
        // The fetched school replaces the stored copy; the list adapter is only created here, so
        // it exists only after a successful fetch.
        greatSchool = school;
        ((ListView) findViewById(R.id.greatSchoolListView)).setAdapter(adapter = new GreatSchoolRowAdapter(this, greatSchool));
        setupMainInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_great_schools_report);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        schoolNameTextView = (TextView) findViewById(R.id.schoolNameTextView);
        ratingTextView = (TextView) findViewById(R.id.schoolRatingTextView);
        locationTextView = (TextView) findViewById(R.id.locationTextView);
        handleSavedInstanceState(savedInstanceState);
        setupMainInfo();
        getSchoolData();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}

/*
 * Shows one property's detail page: a photo pager, map, address, remarks, open-house times, nearby
 * schools, snapshot facts and an MLS disclaimer, with links to the gallery, map, full info and
 * school reports. The property is first read from the default Realm by the pdid in the intent and
 * drawn right away, then LocationService is asked for fresh details. On success onDetailsLoaded
 * replaces currProp and redraws the labels and details. The pager position is saved across
 * recreation and restored once the details arrive. When a lead is passed in, a menu action opens a
 * compose screen addressed to that lead with the property's MLS number.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.databinding.ActivityPropertyDetailBinding;
import com.syvalix.cincagent.databinding.ItemSnapshotBinding;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.model.properties.GreatSchool;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.syvalix.cincagent.model.properties.PropertyOption;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.communications.EmailLead;
import com.syvalix.core.IMessageRecipient;
import com.syvalix.inbox.controllers.ComposeActivity;
import com.syvalix.inbox.controllers.InboxListFragment;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import com.android.volley.VolleyError;

import io.realm.Realm;

import com.syvalix.cincagent.model.properties.Schedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

@SuppressLint("NewApi")
public class PropertyDetailActivity extends AppCompatActivity implements GalleryPagerAdapter.GalleryItemListener {

    /**
     * Intent key for the property id, shared by every screen this activity opens and by
     * PropDetailInfoActivity.
     */
    public static final String PDID_ARG = "currPropPDID";

    Lead mLead;
    @Inject AnalyticsTracker analytics;
    @Inject AnalyticsReporter firebaseTracker;

    GalleryPagerAdapter galleryAdapter;
    PropertyModel currProp;

    TextView photoCountTextView;
    TextView streetAddressTextView;
    TextView descriptionTextView;
    LinearLayout openHouseLayout;
    TextView openHouseHeader;
    TextView openHouseText;
    ViewPager imagePager;
    int currentImageIndex = 0;
    private Realm realm;

    private void onLoadError(VolleyError error) {
        FormatUtils.showShortToast("Failed to load property details", this);
    }

    private void onMapClicked(LatLng latLng) {
        mapPressed();
    }

    private void onMapReady(GoogleMap map) {
        mMap = map;
        // Centres the camera on the property at zoom level 17 and drops one marker titled with the
        // street address.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currProp.getLatitude(), currProp.getLongitude()), 17));
        MarkerOptions mapMarker = new MarkerOptions();
        mapMarker.position(new LatLng(currProp.getLatitude(), currProp.getLongitude()));
        mapMarker.title(currProp.getStreetAddress());
        mMap.addMarker(mapMarker);

        mMap.setOnMapClickListener(latLng -> onMapClicked(latLng));
    }

    private void onSchoolClicked(GreatSchool greatSchool, View v) {
        schoolPressed(greatSchool);
    }

    private void fetchDetails() {
        // Only a non-empty pdid is sent to LocationService; the result arrives later through
        // onDetailsLoaded or onLoadError.
        if (!currProp.getPdid().isEmpty()) {
            LocationService.getInstance().refreshProperty(currProp, this, model -> onDetailsLoaded(model), error -> onLoadError(error));
        }
        else {
            FormatUtils.showShortToast("No property id found", this);
        }

    }

    private void handleSavedInstanceState(Bundle savedInstanceState) {

        String currPropPDID;

        if (savedInstanceState != null) {

            // Restore value of members from saved state
            currPropPDID = getIntent().getStringExtra(PDID_ARG);
            // Restores the pager position saved in onSaveInstanceState; it is applied only after
            // the details reload.
            currentImageIndex = savedInstanceState.getInt("currImageIndex", 0);

        } else {
            currPropPDID = getIntent().getExtras().getString(PDID_ARG, "");
        }

        try {
            // Create a Realm instance for this thread
            realm = Realm.getDefaultInstance();

            // Falls back to a new blank PropertyModel when no row matches or the query throws, so
            // later code always has a currProp object.
            currProp = realm.where(PropertyModel.class).equalTo("pdid", currPropPDID).findFirst();

            if (currProp == null) {
                currProp = new PropertyModel();
            }

        } catch (Exception e) {
            currProp = new PropertyModel();
        }

    }

    private GoogleMap mMap;

    /**
     * mMap is assigned only in the onMapReady callback, so calls made before that callback has run
     * each request the map again.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            // Try to obtain the map from the MapFragment.
            ((MapFragment) getFragmentManager().findFragmentById(R.id.details_map_fragment))
                    .getMapAsync(map -> onMapReady(map));
        }
    }

    private void onDetailsLoaded(PropertyModel model) {
        // setupMainLabels builds a new GalleryPagerAdapter, so the new property is handed to the
        // adapter only after that call, or the new adapter would miss it.
        currProp = model;
        setupMainLabels();
        setupDetails();
        galleryAdapter.property = currProp;
        galleryAdapter.notifyDataSetChanged();
        photoCountTextView.setText(this.getString(R.string.gallery_photo_count, currProp.getImages().size()));
        // Moves the pager to the index saved before recreation, which is 0 on a first launch.
        imagePager.setCurrentItem(currentImageIndex);

    }

    @Override
    public void galleryItemSelected(final PropertyModel property, final int currentIndex) {
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("index", currentIndex);
        // Sends currProp's pdid rather than the callback's property argument; the gallery reloads
        // the property itself from that id.
        intent.putExtra(PDID_ARG, currProp.getPdid());
        startActivity(intent);
    }

    public void mapPressed() {
        Intent intent = new Intent(this, LocationDetailActivity.class);
        intent.putExtra(PDID_ARG, currProp.getPdid());
        startActivity(intent);
    }

    public void moreDetailsPressed(View v) {
        Intent intent = new Intent(this, PropDetailInfoActivity.class);
        intent.putExtra(PDID_ARG, currProp.getPdid());
        startActivity(intent);
    }

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate so the analytics fields are set before anything
		// uses them.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
		// Must come before the binding below, which is given currProp.
		handleSavedInstanceState(savedInstanceState);

		ActivityPropertyDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_property_detail);
		binding.setProperty(currProp);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		setTitle("Property Details");

		mLead = getIntent().getParcelableExtra("lead");

        analytics.trackScreen(this, "Property Detail Activity");

        // These views must be looked up before setupMainLabels, which writes to them.
        photoCountTextView = (TextView) findViewById(R.id.photoCountTextView);
        streetAddressTextView = (TextView) findViewById(R.id.streetAddressTextView);
        descriptionTextView = (TextView) findViewById(R.id.descriptionText);
        openHouseLayout = (LinearLayout) findViewById(R.id.openHouseLayout);
        openHouseHeader = (TextView) findViewById(R.id.openHouseHeader);
        openHouseText = (TextView) findViewById(R.id.openHouseText);

		setupMainLabels();

        // Runs last so the Realm copy is already on screen while the fresh details load.
        fetchDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send_menu, menu);
        MenuItem startMenuItem = menu.findItem(R.id.menu_send);
        // The send action is only visible when a lead was passed in, which is what lets the
        // menu_send branch read mLead's fields.
        startMenuItem.setVisible(mLead != null);
        startMenuItem.setTitle("Send to Lead");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.menu_send:
                // Wraps the lead's name, email, phone and id as the single recipient and passes
                // the MLS number to the compose screen.
                ArrayList<IMessageRecipient> leads = new ArrayList<>(Collections.singletonList(new EmailLead(mLead.fullName(), mLead.firstName, mLead.email, mLead.phone, mLead.mdid)));
                Intent intent = ComposeActivity.createIntent(InboxListFragment.InboxMode.Agent, leads, "", "", currProp.getMlsNumber(), false, this);
                startActivity(intent);
                break;

            default:
                break;
        }

        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The pager position saved here is read back in handleSavedInstanceState.
        savedInstanceState.putInt("currImageIndex", imagePager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    public void schoolPressed(GreatSchool greatSchool) {

        // A report is opened only for a school with a non-null, non-empty id; otherwise a toast is
        // shown.
        if (greatSchool.realmGet$schoolId() != null && !greatSchool.realmGet$schoolId().isEmpty()) {
            Intent intent = new Intent(this, GreatSchoolsReportActivity.class);
            intent.putExtra("currSchoolId", greatSchool.realmGet$schoolId());
            startActivity(intent);

        } else {
            FormatUtils.showShortToast("No data for this school", this);
        }
    }

    public void setupDetails() {

        if (currProp.getSchools().size() > 0) {
            LinearLayout schoolsLayout = (LinearLayout) findViewById(R.id.schoolsLayout);
            schoolsLayout.setVisibility(View.VISIBLE);

            int childCount = schoolsLayout.getChildCount();
            // A child count of 1 means only the header is present, so rows are added only once;
            // later calls with rows already in place leave them unchanged.
            if (childCount == 1) // only header text exists (only update if new schools)
            {
                for (final GreatSchool greatSchool : currProp.getSchools()) {

                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.partial_great_school_row, null);

                    TextView dateTextView = (TextView) view.findViewById(R.id.dateTextView);
                    TextView schoolsTextView = (TextView) view.findViewById(R.id.schoolsTextView);

                    dateTextView.setText(greatSchool.realmGet$ratingFriendly());
                    // Three lines: level, school name, and Private or Public from the
                    // privateSchool flag.
                    schoolsTextView.setText(greatSchool.realmGet$schoolLevelFriendly() + "\n" + greatSchool.realmGet$name() + "\n"
                            + ((greatSchool.realmGet$privateSchool()) ? "Private" : "Public"));

                    GradientDrawable shape = new GradientDrawable();
                    // A 44dp corner radius rounds the rating badge, which is filled with the
                    // school's rating colour.
                    shape.setCornerRadius(FormatUtils.dpToPx(44, this));
                    shape.setColor(greatSchool.getRatingColor());

                    dateTextView.setBackground(shape);

                    view.setClickable(true);
                    view.setOnClickListener(innerView -> onSchoolClicked(greatSchool, innerView));
                    schoolsLayout.addView(view);
                }
            }
        } else {
            LinearLayout schoolsLayout = (LinearLayout) findViewById(R.id.schoolsLayout);
            schoolsLayout.setVisibility(View.GONE);
        }

        ArrayList<PropertyOption> snapshotItems = currProp.getSnapshotItems();
        LinearLayout snapshotLayout = (LinearLayout) findViewById(R.id.snapshotLayout);

        if (snapshotItems.size() > 0) {
            snapshotLayout.setVisibility(View.VISIBLE);

            int childCountSnapshot = snapshotLayout.getChildCount();

            // Same rule as schools: items are added only while the layout holds just its header.
            if (childCountSnapshot == 1)
                // only header text exists (only update if new items)
            {
                for (final PropertyOption snapshotItem : snapshotItems) {

                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.item_snapshot, null);

					ItemSnapshotBinding snapshotBinding = DataBindingUtil.bind(view);
					snapshotBinding.setItem(snapshotItem);
                    snapshotLayout.addView(view);

                }
            }
        } else {
            snapshotLayout.setVisibility(View.GONE);
        }

        WebView disclaimerWebView = (WebView) findViewById(R.id.disclaimerWebView);
        String disclaimerHtml = currProp.getMlsDisclaimerHtml();
        InstrumentInjector.trackWebView(disclaimerWebView);
        // The disclaimer HTML is rendered in the WebView, which is also registered with the
        // analytics instrumentation first.
        disclaimerWebView.loadData(disclaimerHtml, "text/html; charset=utf-8", "UTF-8");
    }

    /**
     * Called from onCreate and again from onDetailsLoaded, so every step here has to work when run
     * more than once.
     */
    public void setupMainLabels() {

        imagePager = (ViewPager) findViewById(R.id.imagePager);
        // Hook up the gallery adapter to the carousel
        galleryAdapter = new GalleryPagerAdapter(this, this);
        imagePager.setAdapter(galleryAdapter);
        imagePager.setOnTouchListener((v, arg1) -> {

            // Stops the scrolling parent from intercepting touches so horizontal swipes reach the
            // pager; returning false still lets the pager handle the event.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Shows a one-based position, for example page 0 of 12 images reads "1/12".
                photoCountTextView.setText((pos + 1) + "/" + currProp.getImages().size());
            }

        });

        // Display map or map not available layout

        if ((currProp.getLatitude() != 0) && (currProp.getLongitude() != 0)) {
            // The map is shown only when both latitude and longitude are non-zero; zero in either
            // counts as no location.
            findViewById(R.id.mapLayout).setVisibility(View.VISIBLE);
            setUpMapIfNeeded();

        } else {
            findViewById(R.id.mapLayout).setVisibility(View.GONE);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(currProp.getStreetAddress());
        }
        streetAddressTextView.setText(currProp.getStreetAddress());
        descriptionTextView.setText(currProp.getRemarks());

        // Open house dates

        if (currProp.getSchedules() != null) {
            if (currProp.getSchedules().isEmpty()) {
                openHouseLayout.setVisibility(View.GONE);
            }else{
                openHouseLayout.setVisibility(View.VISIBLE);

                for (Schedule schedule : currProp.getSchedules()) {

                    // An appointment type of "Showing", ignoring case, is headed as the agent's
                    // own schedule; any other type is headed as open houses.
                    if (schedule.getAppointmentType().equalsIgnoreCase("Showing")) {
                        openHouseHeader.setText("MY SCHEDULE");
                    } else {
                        openHouseHeader.setText("OPEN HOUSES");
                    }

                    // Each pass overwrites the header and text, so the views end up showing the
                    // last schedule in the list.
                    openHouseText.setText
                            (String.format("%s \n%s - %s",
                                    schedule.getFriendlyStartDate(),
                                    schedule.getFriendlyStartTime(),
                                    schedule.getFriendlyEndTime()));
                }
            }
        } else {
            openHouseLayout.setVisibility(View.GONE);
        }
    }

}

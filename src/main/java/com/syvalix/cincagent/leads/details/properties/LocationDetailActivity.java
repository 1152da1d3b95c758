/*
 * Shows a property, looked up in Realm by the pdid intent extra, either as a map with a pin or as
 * a street view panorama, switched by a segmented control in the action bar. Changing the
 * selection shows one fragment and hides the other, and each fragment is asked for its map or
 * panorama asynchronously. onCreate ends by checking the street view option, so the screen opens
 * in street view mode. The Realm instance stays open for the property object and is closed in
 * onDestroy.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.Realm;

public class LocationDetailActivity extends AppCompatActivity {

    GoogleMap mGoogleMap;
    StreetViewPanorama mStreetView;
    PropertyModel currProp;
    double latitude;
    double longitude;
    boolean mapMode;
    SegmentedGroup amenitiesRadioGroup;
    private Realm realm;

    /**
     * Called from the getMapAsync callback; it reads the latitude and longitude fields that
     * onCreate fills from the property.
     */
    private void setupMap(GoogleMap map) {
        mGoogleMap = map;
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);

        // Zoom level 16 centres the camera on the property at street scale.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));

        //make location pin
        MarkerOptions marker = new MarkerOptions();
        // The marker takes its coordinates straight from the property, the same values held in the
        // latitude and longitude fields, and uses the street address as its title.
        marker.position(new LatLng(currProp.getLatitude(), currProp.getLongitude()))
                .title(currProp.getStreetAddress());
        map.addMarker(marker);
    }

    private void setupStreetView(StreetViewPanorama streetView) {
        mStreetView = streetView;
        mStreetView.setPosition(new LatLng(latitude, longitude));
    }


    private void handleSavedInstanceState(Bundle savedInstanceState) {
        // Both branches read the pdid from the launching intent; only the branch without saved
        // state defaults it to "".
        String pdid = savedInstanceState != null ? getIntent().getStringExtra("currPropPDID") : getIntent().getExtras().getString("currPropPDID", "");
        try {
            realm = Realm.getDefaultInstance();
            currProp = realm.where(PropertyModel.class).equalTo("pdid", pdid).findFirst();
            // A missing property or any Realm failure gives an empty PropertyModel, so the rest of
            // onCreate has an object to read.
            if (currProp == null) {
                currProp = new PropertyModel();
            }
        } catch (Exception e) {
            currProp = new PropertyModel();
        }
    }

    private void setupMapIfNeeded() {
        // The map is requested only once; later switches back to map mode reuse mGoogleMap.
        if (mGoogleMap == null) {
            MapFragment mapFragment = ((MapFragment) getFragmentManager()
                    .findFragmentById(R.id.amenitiesMap));
            mapFragment.getMapAsync((GoogleMap map) -> setupMap(map));
        }
    }

    /**
     * Unlike the map, the panorama is requested on every switch to street view, and each callback
     * sets its position again.
     */
    private void setupStreetViewIfNeeded() {
        ((StreetViewPanoramaFragment) getFragmentManager().findFragmentById(R.id.streetviewPanorama))
                .getStreetViewPanoramaAsync((StreetViewPanorama streetView) -> setupStreetView(streetView));
    }

    private void onModeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.mapRadio) {
            // map mode
            setupMapIfNeeded();

            // Each show and hide is committed as its own fragment transaction.
            Fragment mapFrag = getFragmentManager().findFragmentById(R.id.amenitiesMap);
                getFragmentManager().beginTransaction().show(mapFrag).commit();

            Fragment streetFrag = getFragmentManager().findFragmentById(R.id.streetviewPanorama);
                getFragmentManager().beginTransaction().hide(streetFrag).commit();

        } else {
            setupStreetViewIfNeeded();
            // streeview mode
            Fragment mapFrag = getFragmentManager().findFragmentById(R.id.amenitiesMap);
            getFragmentManager().beginTransaction().hide(mapFrag).commit();

            Fragment streetFrag = getFragmentManager().findFragmentById(R.id.streetviewPanorama);
            getFragmentManager().beginTransaction().show(streetFrag).commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_detail);
        handleSavedInstanceState(savedInstanceState);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customNav = inflater.inflate(R.layout.partial_location_detail, null);
        ab.setCustomView(customNav);

        amenitiesRadioGroup = (SegmentedGroup) customNav.findViewById(R.id.amenitiesGroup);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupMapIfNeeded();

        // These are assigned after the map has been requested; setupMap reads them only when the
        // map callback arrives.
        latitude = currProp.getLatitude();
        longitude = currProp.getLongitude();

        amenitiesRadioGroup = (SegmentedGroup) findViewById(R.id.amenitiesGroup);
        // Tints the segmented control with white and the app's blue color.
        amenitiesRadioGroup.setTintColor(Color.WHITE, getResources().getColor(R.color.cinc_crm_blue));
        // The listener is attached before the street view button is checked below, so that check
        // runs onModeChanged and opens the screen in street view mode.
        amenitiesRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onModeChanged(group, checkedId);
        });

        ((RadioButton)findViewById(R.id.streetViewRadio)).setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up behaves like Back; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in handleSavedInstanceState unless it is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}

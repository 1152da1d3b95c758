/*
 * Shows a property's photos in a swipeable pager. It opens at the photo index passed in the
 * launching intent and keeps the action bar title in the form "Photo n of total". The property is
 * looked up in Realm by the pdid intent extra and handed to the pager adapter. The Realm instance
 * stays open while the activity lives and is closed in onDestroy.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.PropertyModel;

import io.realm.Realm;

@SuppressLint("NewApi")
public class GalleryActivity extends AppCompatActivity implements GalleryPagerAdapter.GalleryItemListener {

    PropertyModel currProp = null;
    ViewPager imagePager;
    GalleryPagerAdapter galleryAdapter;
    private Realm realm;

    private void handleSavedInstanceState(Bundle savedInstanceState) {
        // Both branches read the pdid from the launching intent; only the branch taken when there
        // is no saved state supplies "" as a default.
        String pdid = savedInstanceState != null ? getIntent().getStringExtra("currPropPDID") : getIntent().getExtras().getString("currPropPDID", "");
        try {
            // The instance is kept in a field rather than closed here, because the object returned
            // by findFirst stays tied to it.
            realm = Realm.getDefaultInstance();
            currProp = realm.where(PropertyModel.class).equalTo("pdid", pdid).findFirst();
            // An unknown pdid or any Realm failure falls back to an empty PropertyModel, so later
            // code never sees a null property.
            if (currProp == null) {
                currProp = new PropertyModel();
            }
        } catch (Exception e) {
            currProp = new PropertyModel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        handleSavedInstanceState(savedInstanceState);

        int index = getIntent().getIntExtra("index", 0);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            imagePager = (ViewPager) findViewById(R.id.imagePager);
            galleryAdapter = new GalleryPagerAdapter(this, this);
            galleryAdapter.property = currProp;
            galleryAdapter.notifyDataSetChanged();

            imagePager.setAdapter(galleryAdapter);
            // The title is 1-based: an index extra of 2 with five photos gives "Photo 3 of 5".
            getSupportActionBar().setTitle("Photo " + (index + 1) + " of " + galleryAdapter.getCount());

            imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                // This method will be invoked when a new page becomes selected.
                @Override
                public void onPageSelected(final int position) {

                }

                // This method will be invoked when the current page is scrolled
                @Override
                public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {

                    // Runs on every scroll frame, so the title follows the page being dragged, not
                    // only the page that settles.
                    getSupportActionBar().setTitle("Photo " + (position + 1) + " of " + galleryAdapter.getCount());

                }

                // Called when the scroll state changes.
                @Override
                public void onPageScrollStateChanged(final int state) {

                }
            });

            // Jumps straight to the requested photo without a scroll animation.
            imagePager.setCurrentItem(index, false);
            galleryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled, not only Up.
        return true;
    }

    @Override
    public void galleryItemSelected(final PropertyModel prop, final int index) {

    }
}

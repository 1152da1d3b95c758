/*
 * One flag is set by propertyChecked from the list and read by onCreateOptionsMenu once the menu
 * is invalidated; Send and Cancel forward to the hosted PropertyHistoryFragment. A tapped property
 * is saved to the default Realm before PropertyDetailActivity opens with its pdid and the lead.
 */
package com.syvalix.cincagent.leads.details;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.properties.PropertiesFragment;
import com.syvalix.cincagent.leads.details.properties.PropertyDetailActivity;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;
import com.syvalix.cincagent.leads.details.ui.PropertyHistoryFragment;
import com.syvalix.cincagent.model.properties.PropertyModel;

import io.realm.Realm;

/**
 * Base LeadDetails subclass for the PropertyHistoryFragment. It listens to the property list, and
 * while properties are checked its menu offers Send and Cancel.
 */
public class PropertyHistoryActivity extends LeadDetailBaseActivity implements PropertiesFragment.PropertyListener {

    /**
     * Starts false, so Send and Cancel stay hidden until the list reports a checked property.
     */
    boolean isSelectingProps = false;

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        return new PropertyHistoryFragment();
    }

    @Override
    protected String getScreenName() {
        return "PropertyHistoryActivity";
    }

    @Override
    protected String getTitleText() {
        return "Properties";
    }

    public void setPropTitle(String title) {
        if (getSupportActionBar() != null) {
            // Adds the lead's first name only when a lead is loaded, giving e.g. "Properties: "
            // followed by the name.
            getSupportActionBar().setTitle(mLead != null ? title + ": " + mLead.firstName : title);
        }
    }

    @Override
    public void refresh() {
        // Asks the hosted fragment to reload; the cast holds because initializeHostedFragment
        // supplies a PropertyHistoryFragment.
        this.<PropertyHistoryFragment>getHostedFragment().getPropertyHistory();
    }

    /**
     * The detail screen reads the property from Realm by its pdid, so the listing is stored first.
     */
    @Override
    public void propertySelected(PropertyModel property) {
        // The instance is closed in finally even if the write throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyToRealmOrUpdate overwrites an existing object with the same primary key instead
            // of failing on a duplicate.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(property));
        } finally {
            realm.close();
        }
        Intent intent = new Intent(this, PropertyDetailActivity.class);
        intent.putExtra(PropertyDetailActivity.PDID_ARG, property.getPdid());
        intent.putExtra("lead", mLead);
        startActivity(intent);
    }

    @Override
    public void propertyChecked(boolean isAnyPropertySelected) {
        isSelectingProps = isAnyPropertySelected;
        // Invalidating makes onCreateOptionsMenu run again, so both items pick up the new flag
        // together.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_property_select, menu);
        MenuItem send = menu.findItem(R.id.selecting_option);
        send.setTitle("Send");
        send.setVisible(isSelectingProps);
        MenuItem cancel = menu.findItem(R.id.not_selecting_option);
        cancel.setTitle("Cancel");
        cancel.setVisible(isSelectingProps);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.selecting_option) {
            // Send leaves the flag alone; the items stay until the list reports through
            // propertyChecked.
            this.<PropertyHistoryFragment>getHostedFragment().sendProperties();
            return true;
        } else if (item.getItemId() == R.id.not_selecting_option) {
            this.<PropertyHistoryFragment>getHostedFragment().cancelSelections();
            // Resets the flag and rebuilds the menu here so both items hide at once.
            propertyChecked(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

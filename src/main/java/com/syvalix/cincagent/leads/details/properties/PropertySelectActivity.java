/*
 * Base screen that hosts a PropertiesFragment, loads its list through the subclass's loadProps,
 * and switches the toolbar between browsing and multi-select modes. onCreate adds the fragment, or
 * finds it again after a recreation, and registers this activity as its listener. onResume loads
 * only while shouldLoad is set, and a successful load clears it so later resumes keep the list.
 * The fragment reports checked rows through propertyChecked, which rebuilds the menu;
 * onCreateOptionsMenu then shows the selecting or the non-selecting item and the cancel button
 * from isSelectingProps. Subclasses supply the menu text, the click action and the fetch.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.PropertyList;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.syvalix.cincagent.utilities.FormatUtils;

import java.io.Serializable;

public abstract class PropertySelectActivity extends AppCompatActivity implements PropertiesFragment.PropertyListener {

    public static final String PROP_FRAG_TAG = "PROP_FRAG_TAG";
    /**
     * Only clearSelections writes this count here, and it resets it to zero.
     */
    public int selectedPropertyCount = 0;
    PropertiesFragment fragment;
    Context mContext;
    Toolbar toolbar;
    TextView cancelItem;
    /**
     * True while the fragment reports checked properties; it picks which menu item shows and
     * whether the cancel button is visible.
     */
    boolean isSelectingProps = false;
    /**
     * Starts true so the first onResume loads. Only a successful load clears it, so after a
     * failure the next resume tries again.
     */
    boolean shouldLoad = true;

    /**
     * Leaves shouldLoad unchanged, so the list is fetched again on the next onResume.
     */
    private void onLoadError(VolleyError error) {
        fragment.setLoading(false);
        FormatUtils.showShortToast("Failed to update properties", mContext);
    }

    private void onCancelClicked(View view) {
        clearSelections();
    }

    private void onPropertiesLoaded(PropertyList response) {
        fragment.setLoading(false);
        fragment.update(response.getItems());
        shouldLoad = false;
    }

    /**
     * Gets the mode in effect when the item was tapped: true means the selecting item was the one
     * on screen.
     */
    protected abstract void menuItemClicked(boolean isSelecting);

    protected abstract String getMenuItemText(boolean isSelecting);

    /**
     * The spinner that getProperties turns on is turned off here only by these two callbacks, so
     * the subclass reports each fetch through one of them.
     */
    protected abstract void loadProps(Response.Listener<PropertyList> listener, Response.ErrorListener errorListener);

    /**
     * Unchecks every property held by the fragment and leaves selection mode. It then redraws the
     * rows and rebuilds the menu, so the toolbar returns to browsing mode.
     */
    protected void clearSelections() {
        for (PropertyModel property : fragment.properties) {
            property.setSelected(false);
        }
        this.isSelectingProps = false;
        this.selectedPropertyCount = 0;
        this.fragment.adapter.notifyDataSetChanged();
        supportInvalidateOptionsMenu();
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_list);

        // On a fresh start the fragment is created with the launching intent's extras. After a
        // recreation the fragment manager has already restored it, so it is found by PROP_FRAG_TAG
        // and no second copy is added.
        if (savedInstanceState == null) {
            // Add the properties fragment dynamically
            fragment = new PropertiesFragment();
            fragment.setArguments(getIntent().getExtras());

            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.add(R.id.fragment_container, fragment, PROP_FRAG_TAG);
            fm.commit();
        } else {
            fragment = (PropertiesFragment) getSupportFragmentManager().findFragmentByTag(PROP_FRAG_TAG);
        }
        // Set after both branches, so a restored fragment also reports to this activity instance.
        fragment.listener = this;
        toolbar = findViewById(R.id.toolbar);
        cancelItem = toolbar.findViewById(R.id.cancel_button);
        setSupportActionBar(toolbar);

        // The ConstantConditions suppression covers this call, which relies on the toolbar
        // installed just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        cancelItem.setOnClickListener(this::onCancelClicked);
        setTitle("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_property_select, menu);
        MenuItem selectingItem = menu.findItem(R.id.selecting_option);
        // Both items get their titles on every rebuild; only their visibility depends on the mode.
        selectingItem.setTitle(getMenuItemText(true));
        MenuItem notSelectingItem = menu.findItem(R.id.not_selecting_option);
        notSelectingItem.setTitle(getMenuItemText(false));

        ActionBar actionBar = getSupportActionBar();
        // Returning false here means the menu is not shown.
        if (actionBar == null) {
            return false;
        }

        if (isSelectingProps) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            cancelItem.setVisibility(View.VISIBLE);
            selectingItem.setVisible(true);
            notSelectingItem.setVisible(false);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
            cancelItem.setVisibility(View.GONE);
            selectingItem.setVisible(false);
            notSelectingItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.not_selecting_option:
            case R.id.selecting_option:
                // Both items take this path; the subclass tells them apart from the current
                // isSelectingProps.
                menuItemClicked(this.isSelectingProps);
                break;

        }

        // Returns true for every item, including ids not matched above.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldLoad) {
            getProperties();
        }
    }

    protected void getProperties(){
        fragment.setLoading(true);
        this.loadProps(this::onPropertiesLoaded, this::onLoadError);
    }

    @Override
    public void propertyChecked(boolean isSelectingProps) {
        // Invalidating the menu makes onCreateOptionsMenu run again, which switches the toolbar to
        // the new mode.
        this.isSelectingProps = isSelectingProps;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void propertySelected(PropertyModel property) {
        Intent nextAct = new Intent(this, PropertyDetailActivity.class);
        // The cast throws ClassCastException at runtime unless this PropertyModel object is
        // Serializable.
        nextAct.putExtra("currProp", (Serializable) property);
        nextAct.putExtra(PropertyDetailActivity.PDID_ARG, property.getPdid());
        startActivity(nextAct);
    }

    @Override
    public void refresh() {
        // Reloads whatever shouldLoad holds, unlike onResume.
        getProperties();
    }
}

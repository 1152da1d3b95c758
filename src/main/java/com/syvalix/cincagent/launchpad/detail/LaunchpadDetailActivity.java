/*
 * Hosts the launchpad detail screen: on first creation it fills the R.id.fragment container with a
 * LaunchpadDetailFragment built from the intent extras, and each filter choice replaces it with a
 * new one. It also hands Dagger's fragment injector to its fragments and gives the navigation base
 * class its menu item and layout.
 */
package com.syvalix.cincagent.launchpad.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.NavigationActivity;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.detail.ui.FilterFragment;
import com.syvalix.cincagent.launchpad.detail.ui.LaunchpadDetailFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class LaunchpadDetailActivity extends NavigationActivity implements FilterFragment.FilterChoiceListener, HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public void onFilterChosen(String detailDisclosure, String detailId) {
        // Only the second argument becomes the filter name; the detail id is read again from the
        // intent extras, so the new fragment keeps the screen's original id.
        String intentDetailId;
        intentDetailId = getIntent().getExtras().getString("detailId");

        String filterName = detailId;
        FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
        manager.replace(R.id.fragment, LaunchpadDetailFragment.newInstance(detailDisclosure, intentDetailId, filterName));
        manager.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that fragments restored there can already be
        // injected.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        String detailDisclosure, detailId, filterName;
        detailDisclosure = getIntent().getExtras().getString("detailDisclosure");
        detailId = getIntent().getExtras().getString("detailId");
        // Falls back to "Filter" when the intent carries no filter name.
        filterName = getIntent().getExtras().getString("filterName", "Filter");

        // On recreation the fragment manager restores the existing fragment, so only a first
        // launch adds one.
        if (savedInstanceState == null) {
            FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
            manager.replace(R.id.fragment, LaunchpadDetailFragment.newInstance(detailDisclosure, detailId, filterName));
            manager.commit();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public int getSelectedMenuItemId() {
        return R.id.action_launchpad;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_launchpad_detail;
    }
}

/*
 * Hosts a GlobalHistoryFragment under the launchpad menu entry after Dagger injection. It also
 * serves the fragment injector that its fragments request through HasSupportFragmentInjector.
 */
package com.syvalix.cincagent.launchpad.legacy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.NavigationActivity;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.legacy.ui.GlobalHistoryFragment;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class GlobalHistoryActivity extends NavigationActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so fragmentInjector is set before any fragment
        // restored by the superclass asks for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Replaces the container content on every creation, including recreation from saved state.
        ft.replace(R.id.fragment, GlobalHistoryFragment.newInstance());
        ft.commit();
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
        return R.layout.activity_global_history;
    }
}

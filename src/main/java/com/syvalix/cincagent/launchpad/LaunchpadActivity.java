/*
 * Launchpad screen inside the app's navigation shell. It names its layout and the menu item to
 * highlight. Dagger injects its fragment injector, which it then hands to fragments that ask for
 * injection.
 */
package com.syvalix.cincagent.launchpad;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjection;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.NavigationActivity;
import com.syvalix.cincagent.R;

import javax.inject.Inject;

public class LaunchpadActivity extends NavigationActivity implements HasSupportFragmentInjector {

    /**
     * Stays null until AndroidInjection.inject runs at the start of onCreate.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Keep the AndroidInjection.inject(this) call ahead of super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting first sets fragmentInjector before super.onCreate can attach or restore
        // fragments that ask supportFragmentInjector for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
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
        return R.layout.activity_broker_launchpad;
    }
}

/*
 * Shows the online users list. After Dagger injection it sets its layout and turns on Up with a
 * fixed title. On a fresh start it adds an OnlineUsersFragment that receives the activity's intent
 * extras as arguments, and it supplies the fragment injector.
 */
package com.syvalix.cincagent.launchpad.legacy;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.NavigationActivity;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.legacy.ui.OnlineUsersFragment;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class OnlineUsersActivity extends NavigationActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the fragment injector is ready for any fragment
        // the superclass restores.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_online_users);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setTitle("Online Users");
        }

        // The fragment is added only when the container exists in the layout. With saved state the
        // fragment manager restores the earlier fragment, so adding another one is skipped.
        if (findViewById(R.id.onlineUsersFragmentContainer) != null) {
            if (savedInstanceState != null) {
                return;
            }

            // Create fragment to use in this activity
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment cincOnlineUsersFragment = OnlineUsersFragment.newInstance();
            cincOnlineUsersFragment.setArguments(getIntent().getExtras());
            ft.replace(R.id.onlineUsersFragmentContainer, cincOnlineUsersFragment);
            ft.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up is handled here and consumed by returning true.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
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
        return R.layout.activity_online_users;
    }
}

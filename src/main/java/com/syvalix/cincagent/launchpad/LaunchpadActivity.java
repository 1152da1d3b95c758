package com.syvalix.cincagent.launchpad;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.NavigationActivity;
import com.syvalix.cincagent.R;

import e.b.c_2;

import javax.inject.Inject;

/**
 * fragmentInjector is assigned by LaunchpadActivityMembersInjector, and supportFragmentInjector
 * returns it unchanged.
 */
public class LaunchpadActivity extends NavigationActivity implements e.b.g.b {

    @Inject
    c_2<Fragment> fragmentInjector;

    /**
     * Keep the e.b.a.a(this) call ahead of super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        e.b.a.a(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public e.b.b<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Marks the launchpad entry as the selected navigation item.
     */
    @Override
    public int getSelectedMenuItemId() {
        return R.id.action_launchpad;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_broker_launchpad;
    }
}

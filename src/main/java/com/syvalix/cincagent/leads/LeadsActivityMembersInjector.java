/*
 * Static helpers that write LeadsActivity's three injected fields directly, one per method, with
 * no null checks. The VersionRepository argument, named leadVersionRepository, goes into the field
 * leadRepository, which the activity's version check reads.
 */
package com.syvalix.cincagent.leads;

import androidx.fragment.app.Fragment;

import analytics.ViewClickHandler;

import com.syvalix.cincagent.model.version.VersionRepository;

import dagger.android.DispatchingAndroidInjector;

public final class LeadsActivityMembersInjector {

    public static void injectLeadRepository(LeadsActivity leadsActivity, VersionRepository leadVersionRepository) {
        leadsActivity.leadRepository = leadVersionRepository;
    }

    public static void injectAnalytics(LeadsActivity leadsActivity, ViewClickHandler analytics) {
        leadsActivity.analytics = analytics;
    }

    public static void injectFragmentInjector(LeadsActivity leadsActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        leadsActivity.fragmentInjector = fragmentInjector;
    }
}

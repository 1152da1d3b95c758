/*
 * Static-only helper, with a private constructor so it is never instantiated, that stores the
 * fragment injector into an activity.
 */
package com.syvalix.cincagent.leads.details;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/** Sets NoteDetailActivityActivity's own injected field (its base fields go through LeadDetailBaseActivity_MembersInjector). */
public final class NoteDetailActivityActivityInjector {
    private NoteDetailActivityActivityInjector() {
    }

    public static void injectSupportFragmentInjector(NoteDetailActivityActivity instance,
            DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        // Plain assignment with no null check, replacing any injector already set.
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}

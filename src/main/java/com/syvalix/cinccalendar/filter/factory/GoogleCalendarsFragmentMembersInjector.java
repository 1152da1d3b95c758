/*
 * Dagger Android injector for GoogleCalendarsFragment's members; the nested Builder is the factory
 * type that creates it.
 */
package com.syvalix.cinccalendar.filter.factory;

import com.syvalix.cinccalendar.filter.ui.GoogleCalendarsFragment;

import dagger.android.AndroidInjector;

public interface GoogleCalendarsFragmentMembersInjector extends AndroidInjector<GoogleCalendarsFragment> {
    interface Builder extends AndroidInjector.Factory<GoogleCalendarsFragment> {
    }
}

/*
 * Dagger Android injector for CalendarFilterFragment's members; the nested Builder is the factory
 * type that creates it.
 */
package com.syvalix.cinccalendar.filter.factory;

import com.syvalix.cinccalendar.filter.ui.CalendarFilterFragment;

import dagger.android.AndroidInjector;

public interface CalendarFilterFragmentMembersInjector extends AndroidInjector<CalendarFilterFragment> {
    interface Builder extends AndroidInjector.Factory<CalendarFilterFragment> {
    }
}

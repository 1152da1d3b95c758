/*
 * Assigns a supplied CalendarFilterCountViewModel to the fragment's viewModel field through the
 * static injectCalendarFilterFragment method.
 */
package com.syvalix.cinccalendar.filter.ui;

import dagger.MembersInjector;

public final class CalendarFilterFragmentInjector implements MembersInjector<CalendarFilterFragment> {
    @Override
    public void injectMembers(CalendarFilterFragment instance) {
        throw new RuntimeException();
    }

    public static void injectCalendarFilterFragment(CalendarFilterFragment instance,
            CalendarFilterCountViewModel viewModel) {
        // Replaces any earlier value; a null argument is stored as given.
        instance.viewModel = viewModel;
    }
}

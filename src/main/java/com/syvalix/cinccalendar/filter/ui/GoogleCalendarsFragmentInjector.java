/*
 * Assigns a supplied CalendarSelectionViewModel to the fragment's viewModel field through the
 * static injectGoogleCalendarsFragment method.
 */
package com.syvalix.cinccalendar.filter.ui;

import dagger.MembersInjector;

public final class GoogleCalendarsFragmentInjector implements MembersInjector<GoogleCalendarsFragment> {
    @Override
    public void injectMembers(GoogleCalendarsFragment instance) {
        throw new RuntimeException();
    }

    public static void injectGoogleCalendarsFragment(GoogleCalendarsFragment instance,
            CalendarSelectionViewModel viewModel) {
        // Replaces any earlier value; a null argument is stored as given.
        instance.viewModel = viewModel;
    }
}

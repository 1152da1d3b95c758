/*
 * Assigns a supplied CalendarViewModel to the fragment's viewModel field through the static
 * injectAgentCalendarsFragment method.
 */
package com.syvalix.cinccalendar.filter.ui;

import dagger.MembersInjector;

public final class AgentCalendarsFragmentInjector implements MembersInjector<AgentCalendarsFragment> {
    @Override
    public void injectMembers(AgentCalendarsFragment instance) {
        throw new RuntimeException();
    }

    public static void injectAgentCalendarsFragment(AgentCalendarsFragment instance,
            CalendarViewModel viewModel) {
        // Replaces any earlier value; a null argument is stored as given.
        instance.viewModel = viewModel;
    }
}

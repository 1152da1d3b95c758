/*
 * Assigns a supplied AgentSearchViewModel to the fragment's viewModel field through the static
 * injectAgentSearchFragment method.
 */
package com.syvalix.cinccalendar.appointment.ui.agent_search;

import dagger.MembersInjector;

public final class AgentSearchFragmentInjector implements MembersInjector<AgentSearchFragment> {
    @Override
    public void injectMembers(AgentSearchFragment instance) {
        throw new RuntimeException();
    }

    public static void injectAgentSearchFragment(AgentSearchFragment instance,
            AgentSearchViewModel viewModel) {
        // Replaces any earlier value; a null argument is stored as given.
        instance.viewModel = viewModel;
    }
}

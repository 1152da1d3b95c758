/*
 * Assigns a supplied LeadSearchViewModel to the fragment's viewModel field through the static
 * injectLeadSearchFragment method.
 */
package com.syvalix.cinccalendar.appointment.ui.lead_search;

import dagger.MembersInjector;

public final class LeadSearchFragmentInjector implements MembersInjector<LeadSearchFragment> {
    @Override
    public void injectMembers(LeadSearchFragment instance) {
        throw new RuntimeException();
    }

    public static void injectLeadSearchFragment(LeadSearchFragment instance,
            LeadSearchViewModel viewModel) {
        // Replaces any earlier value; a null argument is stored as given.
        instance.viewModel = viewModel;
    }
}

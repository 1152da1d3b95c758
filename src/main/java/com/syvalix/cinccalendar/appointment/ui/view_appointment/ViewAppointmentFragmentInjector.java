/*
 * Assigns a supplied ViewAppointmentViewModel to the fragment's viewModel field through the static
 * injectViewAppointmentFragment method.
 */
package com.syvalix.cinccalendar.appointment.ui.view_appointment;

import dagger.MembersInjector;

public final class ViewAppointmentFragmentInjector implements MembersInjector<ViewAppointmentFragment> {
    @Override
    public void injectMembers(ViewAppointmentFragment instance) {
        throw new RuntimeException();
    }

    public static void injectViewAppointmentFragment(ViewAppointmentFragment instance,
            ViewAppointmentViewModel viewModel) {
        // Replaces any earlier value; a null argument is stored as given.
        instance.viewModel = viewModel;
    }
}

/*
 * Assigns a supplied EditAppointmentViewModel to the fragment's viewModel field through the static
 * injectEditAppointmentFragment method.
 */
package com.syvalix.cinccalendar.appointment.ui.edit_appointment;

import dagger.MembersInjector;

public final class EditAppointmentFragmentInjector implements MembersInjector<EditAppointmentFragment> {
    @Override
    public void injectMembers(EditAppointmentFragment instance) {
        throw new RuntimeException();
    }

    public static void injectEditAppointmentFragment(EditAppointmentFragment instance,
            EditAppointmentViewModel viewModel) {
        // Replaces any earlier value; a null argument is stored as given.
        instance.viewModel = viewModel;
    }
}

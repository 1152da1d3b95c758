/*
 * Declares an AndroidInjector for EditAppointmentFragment, plus a nested factory type that builds
 * it per fragment.
 */
package com.syvalix.cinccalendar.di;

import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentFragment;

import dagger.android.AndroidInjector;

public interface EditAppointmentSubcomponent extends AndroidInjector<EditAppointmentFragment> {

  interface EditAppointmentSubcomponentBuilder extends AndroidInjector.Factory<EditAppointmentFragment> {
  }
}

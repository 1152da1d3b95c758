/*
 * Declares an AndroidInjector for ViewAppointmentFragment, plus a nested factory type that builds
 * it per fragment.
 */
package com.syvalix.cinccalendar.di;

import com.syvalix.cinccalendar.appointment.ui.view_appointment.ViewAppointmentFragment;

import dagger.android.AndroidInjector;

public interface ViewAppointmentSubcomponent extends AndroidInjector<ViewAppointmentFragment> {

  interface ViewAppointmentSubcomponentBuilder extends AndroidInjector.Factory<ViewAppointmentFragment> {
  }
}

/*
 * Registers AppointmentResponsesFragment for Dagger Android injection; the generated subcomponent
 * installs AppointmentResponsesModule, supplying that module's bindings to the fragment.
 */
package com.syvalix.cincagent.leads.details.di

import com.syvalix.cincagent.leads.details.ui.AppointmentResponsesFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AppointmentResponsesBindingModule {
    @ContributesAndroidInjector(modules = [AppointmentResponsesModule::class])
    abstract fun bindAppointmentResponsesFragment(): AppointmentResponsesFragment
}

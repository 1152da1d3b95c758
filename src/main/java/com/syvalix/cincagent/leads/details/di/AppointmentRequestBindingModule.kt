/*
 * Registers AppointmentRequestFragment for Dagger Android injection; the generated subcomponent
 * installs AppointmentRequestModule, so its bindings can inject that fragment.
 */
package com.syvalix.cincagent.leads.details.di

import com.syvalix.cincagent.leads.details.ui.AppointmentRequestFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AppointmentRequestBindingModule {
    @ContributesAndroidInjector(modules = [AppointmentRequestModule::class])
    abstract fun bindAppointmentRequestFragment(): AppointmentRequestFragment
}

/*
 * Registers AppointmentCreateFragment for Dagger Android injection; its generated subcomponent
 * installs AppointmentCreateModule, whose bindings then reach the fragment.
 */
package com.syvalix.cincagent.leads.details.di

import com.syvalix.cincagent.leads.details.ui.AppointmentCreateFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AppointmentCreateBindingModule {
    @ContributesAndroidInjector(modules = [AppointmentCreateModule::class])
    abstract fun bindAppointmentCreateFragment(): AppointmentCreateFragment
}

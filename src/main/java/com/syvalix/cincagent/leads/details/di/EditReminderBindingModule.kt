/*
 * Registers EditReminderFragment for Dagger Android injection; its generated subcomponent installs
 * EditReminderModule, supplying those bindings to the fragment.
 */
package com.syvalix.cincagent.leads.details.di

import com.syvalix.cincagent.leads.details.ui.EditReminderFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EditReminderBindingModule {
    @ContributesAndroidInjector(modules = [EditReminderModule::class])
    abstract fun bindEditReminderFragment(): EditReminderFragment
}

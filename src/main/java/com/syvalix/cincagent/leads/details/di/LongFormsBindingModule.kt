/*
 * Registers LongFormsFragment for Dagger Android injection; its subcomponent installs
 * LongFormsModule, which supplies the fragment's presenter.
 */
package com.syvalix.cincagent.leads.details.di

import com.syvalix.cincagent.leads.details.ui.LongFormsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LongFormsBindingModule {
    @ContributesAndroidInjector(modules = [LongFormsModule::class])
    abstract fun bindLongFormsFragment(): LongFormsFragment
}

/*
 * Gives each of four fragments its own generated Dagger subcomponent. LeadListFragment's
 * subcomponent installs LeadListAndSummaryModule and NoteDetailFragment's installs
 * NoteDetailModule. LeadDetailFragment and LeadDetailContainerFragment get injectors with no extra
 * modules.
 */
package com.syvalix.cincagent.leads.details.di

import com.syvalix.cincagent.leads.details.ui.LeadDetailContainerFragment
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragment
import com.syvalix.cincagent.leads.details.ui.NoteDetailFragment
import com.syvalix.cincagent.leads.ui.LeadListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Binds all the fragments injectable by Dagger in the Lead Detail screen.
 */
@Module
abstract class LeadDetailBindingModule {
    /**
     * LeadListFragment comes from the leads.ui package, yet it is injected here with the
     * list-and-summary bindings.
     */
    @ContributesAndroidInjector(modules = [LeadListAndSummaryModule::class])
    abstract fun bindLeadListFragment(): LeadListFragment

    @ContributesAndroidInjector
    abstract fun bindLeadDetailFragment(): LeadDetailFragment

    @ContributesAndroidInjector(modules = [NoteDetailModule::class])
    abstract fun bindNoteDetailFragment(): NoteDetailFragment

    @ContributesAndroidInjector
    abstract fun bindLeadDetailContainerFragment(): LeadDetailContainerFragment
}

/*
 * Registers NoteDetailFragment for Dagger Android injection; its generated subcomponent installs
 * NoteDetailModule, providing that module's bindings to the fragment.
 */
package com.syvalix.cincagent.leads.details.di

import com.syvalix.cincagent.leads.details.ui.NoteDetailFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NoteDetailBindingModule {
    @ContributesAndroidInjector(modules = [NoteDetailModule::class])
    abstract fun bindNoteDetailFragment(): NoteDetailFragment
}

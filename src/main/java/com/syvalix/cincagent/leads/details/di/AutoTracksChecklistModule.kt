/*
 * Wires AutoTracksChecklistFragment and its view model. The fragment receives a generated
 * injector. ProvideViewModel builds a fresh AutoTracksChecklistViewModel from the repository as a
 * bare ViewModel.
 */
package com.syvalix.cincagent.leads.details.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvalix.cincagent.leads.details.model.AutoTracksRepository
import com.syvalix.cincagent.leads.details.ui.AutoTracksChecklistFragment
import com.syvalix.cincagent.leads.details.ui.AutoTracksChecklistViewModel
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class AutoTracksChecklistModule {
    @ContributesAndroidInjector
    abstract fun bindAutoTracksChecklistFragment(): AutoTracksChecklistFragment

    @Module
    class ProvideViewModel {
        @Provides
        @FragmentScope
        fun provideAutoTracksChecklistViewModel(repository: AutoTracksRepository): ViewModel =
            AutoTracksChecklistViewModel(repository = repository)
    }

    @Module
    class InjectViewModel {
        @Provides
        @FragmentScope
        fun provideAutoTracksChecklistViewModel(
            factory: ViewModelProvider.Factory,
            target: AutoTracksChecklistFragment
        ): AutoTracksChecklistViewModel {
            // Fetching through ViewModelProvider keyed on the fragment means a rebuilt fragment
            // after rotation gets the existing instance. The factory only runs when the store is
            // empty.
            return ViewModelProvider(target, factory)[AutoTracksChecklistViewModel::class.java]
        }
    }
}

/*
 * Wires AutoTracksStepsFragment and its view model. ProvideViewModel builds an
 * AutoTracksStepsViewModel around the repository, typed only as ViewModel.
 */
package com.syvalix.cincagent.leads.details.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvalix.cincagent.leads.details.AutoTracksStepsViewModel
import com.syvalix.cincagent.leads.details.model.AutoTracksRepository
import com.syvalix.cincagent.leads.details.ui.AutoTracksStepsFragment
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class AutoTracksStepsModule {
    @ContributesAndroidInjector
    abstract fun bindAutoTracksStepsFragment(): AutoTracksStepsFragment

    @Module
    class ProvideViewModel {
        @Provides
        @FragmentScope
        fun provideAutoTracksStepsViewModel(repository: AutoTracksRepository): ViewModel =
            AutoTracksStepsViewModel(repository = repository)
    }

    @Module
    class InjectViewModel {
        @Provides
        @FragmentScope
        fun provideAutoTracksStepsViewModel(
            factory: ViewModelProvider.Factory,
            target: AutoTracksStepsFragment
        ): AutoTracksStepsViewModel {
            // ViewModelProvider owned by the fragment returns the stored instance if present and
            // otherwise has the factory create one, so the view model outlives configuration
            // changes.
            return ViewModelProvider(target, factory)[AutoTracksStepsViewModel::class.java]
        }
    }
}

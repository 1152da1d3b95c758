/*
 * Wires AutoTracksApplyFragment and its view model. ProvideViewModel constructs an
 * AutoTracksApplyViewModel around the shared AutoTracksRepository, typed as plain ViewModel.
 * InjectViewModel hands the fragment whatever ViewModelProvider holds for it, creating one through
 * the factory only when none is stored yet.
 */
package com.syvalix.cincagent.leads.details.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvalix.cincagent.leads.details.model.AutoTracksRepository
import com.syvalix.cincagent.leads.details.ui.AutoTracksApplyFragment
import com.syvalix.cincagent.leads.details.ui.AutoTracksApplyViewModel
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class AutoTracksApplyModule {
    @ContributesAndroidInjector
    abstract fun bindAutoTracksApplyFragment(): AutoTracksApplyFragment

    @Module
    class ProvideViewModel {
        @Provides
        @FragmentScope
        fun provideAutoTracksApplyViewModel(autoTracksRepository: AutoTracksRepository): ViewModel =
            AutoTracksApplyViewModel(repository = autoTracksRepository)
    }

    @Module
    class InjectViewModel {
        @Provides
        @FragmentScope
        fun provideAutoTracksApplyViewModel(
            factory: ViewModelProvider.Factory,
            target: AutoTracksApplyFragment
        ): AutoTracksApplyViewModel = ViewModelProvider(target, factory)[AutoTracksApplyViewModel::class.java]
    }
}

/*
 * Wires AutoTracksFragment and its view model. ProvideViewModel creates an AutoTracksViewModel on
 * the repository, returned as ViewModel. InjectViewModel asks ViewModelProvider, owned by the
 * fragment, for the AutoTracksViewModel, so one instance serves the fragment's ViewModelStore
 * across recreation. The factory is used only to create the instance the first time.
 */
package com.syvalix.cincagent.leads.details.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvalix.cincagent.leads.details.model.AutoTracksRepository
import com.syvalix.cincagent.leads.details.ui.AutoTracksFragment
import com.syvalix.cincagent.leads.details.ui.AutoTracksViewModel
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class AutoTracksModule {
    @ContributesAndroidInjector
    abstract fun bindAutoTracksFragment(): AutoTracksFragment

    @Module
    class ProvideViewModel {
        @Provides
        @FragmentScope
        fun provideAutoTracksViewModel(autoTracksRepository: AutoTracksRepository): ViewModel =
            AutoTracksViewModel(repository = autoTracksRepository)
    }

    @Module
    class InjectViewModel {
        @Provides
        @FragmentScope
        fun provideAutoTracksViewModel(
            factory: ViewModelProvider.Factory,
            target: AutoTracksFragment
        ): AutoTracksViewModel = ViewModelProvider(target, factory)[AutoTracksViewModel::class.java]
    }
}

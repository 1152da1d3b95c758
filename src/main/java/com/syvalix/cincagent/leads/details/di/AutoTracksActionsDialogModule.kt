/*
 * Wires AutoTracksActionsDialogFragment and its view model. The fragment gets an Android injector,
 * and ProvideViewModel builds a new AutoTracksActionsDialogViewModel on the repository, exposed
 * only as ViewModel.
 */
package com.syvalix.cincagent.leads.details.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvalix.cincagent.leads.details.model.AutoTracksRepository
import com.syvalix.cincagent.leads.details.ui.AutoTracksActionsDialogFragment
import com.syvalix.cincagent.leads.details.ui.AutoTracksActionsDialogViewModel
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class AutoTracksActionsDialogModule {
    @ContributesAndroidInjector
    abstract fun bindAutoTracksActionsDialogFragment(): AutoTracksActionsDialogFragment

    @Module
    class ProvideViewModel {
        @Provides
        @FragmentScope
        fun provideAutoTracksActionsDialogViewModel(autoTracksRepository: AutoTracksRepository): ViewModel =
            AutoTracksActionsDialogViewModel(repository = autoTracksRepository)
    }

    @Module
    class InjectViewModel {
        @Provides
        @FragmentScope
        fun provideAutoTracksActionsDialogViewModel(
            factory: ViewModelProvider.Factory,
            target: AutoTracksActionsDialogFragment
        ): AutoTracksActionsDialogViewModel = ViewModelProvider(target, factory)[AutoTracksActionsDialogViewModel::class.java]
    }
}

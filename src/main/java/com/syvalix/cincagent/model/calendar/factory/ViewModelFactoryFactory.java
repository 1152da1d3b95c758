/*
 * Builds a ViewModelProvider.Factory from a map of ViewModel classes to their providers, by
 * calling bindViewModelFactory on a ViewModelModule instance that the caller supplies.
 */
package com.syvalix.cincagent.model.calendar.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    // Only the static provide method is used; this factory holds no providers.
    @Override
    public ViewModelProvider.Factory get() {
        throw new UnsupportedOperationException();
    }

    /**
     * The module here is an explicit argument, unlike the static RepositoryModule or the
     * AgentsModule.INSTANCE singleton used elsewhere. The map reference is passed straight
     * through, and a null result throws NullPointerException.
     */
    public static ViewModelProvider.Factory provideViewModelFactory(
            ViewModelModule module, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {

        return Preconditions.checkNotNull(
                module.bindViewModelFactory(viewModels),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

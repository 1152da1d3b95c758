/*
 * Produces a SearchRepository from an AutocompleteService by calling
 * AutocompleteModule.INSTANCE.provideAutocompleteRepository, and a null result throws
 * NullPointerException with the Preconditions message. Calling get instead of the static
 * provideApi throws UnsupportedOperationException, so callers must pass the service in directly.
 */
package com.syvalix.cincagent.model.autocomplete.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.autocomplete.AutocompleteService;
import com.syvalix.filters_android.filters.repository.SearchRepository;

public final class AutocompleteModule_ProvideAutocompleteRepositoryFactory implements Factory<SearchRepository> {
    // Only the static provide method is used; this factory holds no providers.
    @Override
    public SearchRepository get() {
        throw new UnsupportedOperationException();
    }

    public static SearchRepository provideApi(AutocompleteService autocompleteService) {
        return Preconditions.checkNotNull(
                AutocompleteModule.INSTANCE.provideAutocompleteRepository(autocompleteService), "Cannot return null from a non-@Nullable @Provides method");
    }
}

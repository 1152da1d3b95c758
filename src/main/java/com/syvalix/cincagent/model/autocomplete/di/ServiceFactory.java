/*
 * Creates the AutocompleteService from a Retrofit instance through
 * AutocompleteModule.INSTANCE.provideAutocompleteService. The static provideApi is the only
 * working path, because get throws UnsupportedOperationException, and a null from the module fails
 * with NullPointerException.
 */
package com.syvalix.cincagent.model.autocomplete.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.autocomplete.AutocompleteService;

import retrofit2.Retrofit;

public final class ServiceFactory implements Factory<AutocompleteService> {

    // Only the static provide method is used; this factory holds no providers.
    @Override
    public AutocompleteService get() {
        throw new UnsupportedOperationException();
    }

    public static AutocompleteService provideApi(Retrofit retrofit) {
        return Preconditions.checkNotNull(
                AutocompleteModule.INSTANCE.provideAutocompleteService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}

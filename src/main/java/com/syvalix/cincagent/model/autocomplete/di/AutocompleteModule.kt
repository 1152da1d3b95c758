/*
 * Provides Dagger bindings that expose the autocomplete endpoint as the filters library's
 * SearchRepository. The repository provider depends on the service provider, which in turn depends
 * on the graph's Retrofit instance.
 */
package com.syvalix.cincagent.model.autocomplete.di

import com.syvalix.cincagent.model.autocomplete.AutocompleteRepository
import com.syvalix.cincagent.model.autocomplete.AutocompleteService
import com.syvalix.filters_android.filters.repository.SearchRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object AutocompleteModule {

    @Provides
    fun provideAutocompleteService(retrofit: Retrofit): AutocompleteService {
        return retrofit.create(AutocompleteService::class.java)
    }

    /**
     * Returns the interface type, so anything that injects a SearchRepository receives this
     * implementation.
     */
    @Provides
    fun provideAutocompleteRepository(
        autocompleteService: AutocompleteService
    ): SearchRepository {
        return AutocompleteRepository(autocompleteService)
    }
}

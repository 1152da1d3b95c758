/*
 * Builds the saved-search remote data source from a SavedSearchService and an ActiveLeadStore
 * through FilterModule; the result fits the remoteDataSource parameter of the filter repository
 * factory.
 */
package com.syvalix.cincagent.model.filters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.lead.ActiveLeadStore;
import com.syvalix.cincagent.model.savedfilter.SavedSearchDataSource;
import com.syvalix.cincagent.model.savedfilter.SavedSearchService;

public final class FilterModule_ProvideRemoteDataSourceFactory implements Factory<SavedSearchDataSource> {
    /**
     * Both arguments go straight to FilterModule in the same order, and nothing is cached, so each
     * call asks the module again.
     */
    public static SavedSearchDataSource provide(SavedSearchService savedSearchService,ActiveLeadStore activeLeadStore) {
        SavedSearchDataSource savedSearchDataSource = FilterModule.provideRemoteDataSource(savedSearchService,activeLeadStore);
        // A null data source throws NullPointerException here rather than being handed on.
        Preconditions.checkNotNull(savedSearchDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return savedSearchDataSource;
    }

    @Override
    public SavedSearchDataSource get() {
        return null;
    }
}

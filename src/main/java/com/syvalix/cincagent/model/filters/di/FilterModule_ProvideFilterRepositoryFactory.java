/*
 * Joins a local and a remote SavedSearchDataSource into the filters library's FilterRepository
 * through FilterModule, and checks that the result is not null.
 */
package com.syvalix.cincagent.model.filters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.savedfilter.SavedSearchDataSource;
import com.syvalix.filters_android.filters.repository.FilterRepository;

public final class FilterModule_ProvideFilterRepositoryFactory implements Factory<FilterRepository> {
    /**
     * Both sources have the same type, so the compiler cannot catch a swap; the local source goes
     * first and the remote second, matching the order passed to
     * FilterModule.provideFilterRepository.
     */
    public static FilterRepository provide(SavedSearchDataSource localDataSource, SavedSearchDataSource remoteDataSource) {
        FilterRepository filterRepository = FilterModule.provideFilterRepository(localDataSource, remoteDataSource);
        Preconditions.checkNotNull(filterRepository, "Cannot return null from a non-@Nullable @Provides method");
        return filterRepository;
    }

    @Override
    public FilterRepository get() {
        return null;
    }
}

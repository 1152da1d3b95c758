/*
 * Fetches the saved-search local data source from FilterModule without any inputs; the result fits
 * the localDataSource parameter of the filter repository factory.
 */
package com.syvalix.cincagent.model.filters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.savedfilter.SavedSearchDataSource;

public final class FilterModule_ProvideLocalDataSourceFactory implements Factory<SavedSearchDataSource> {
    public static SavedSearchDataSource provide() {
        SavedSearchDataSource savedSearchDataSource = FilterModule.provideLocalDataSource();
        // A null from the module throws NullPointerException with this message.
        Preconditions.checkNotNull(savedSearchDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return savedSearchDataSource;
    }

    @Override
    public SavedSearchDataSource get() {
        return null;
    }
}

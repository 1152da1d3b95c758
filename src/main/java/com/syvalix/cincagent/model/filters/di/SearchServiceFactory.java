package com.syvalix.cincagent.model.filters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.savedfilter.SavedSearchService;

import retrofit2.Retrofit;

public final class SearchServiceFactory implements Factory<SavedSearchService> {
    public static SavedSearchService provide(Retrofit retrofit) {
        SavedSearchService savedSearchService = FilterModule.createPropertyFilterService(retrofit);
        Preconditions.checkNotNull(savedSearchService, "Cannot return null from a non-@Nullable @Provides method");
        return savedSearchService;
    }

    @Override
    public SavedSearchService get() {
        return null;
    }
}

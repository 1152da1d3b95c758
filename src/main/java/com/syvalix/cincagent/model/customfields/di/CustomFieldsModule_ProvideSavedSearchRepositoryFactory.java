/*
 * Combines a local and a remote CustomFieldDataSource into a CustomFieldRepository through
 * CustomFieldsModule.provideSavedSearchRepository, and rejects a null result.
 */
package com.syvalix.cincagent.model.customfields.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.customfield.CustomFieldDataSource;
import com.syvalix.cincagent.model.customfield.CustomFieldRepository;

public final class CustomFieldsModule_ProvideSavedSearchRepositoryFactory implements Factory<CustomFieldRepository> {
    /**
     * Both parameters share one type, so swapping them still compiles; the local source must come
     * first and the remote second, the order in which they reach the module.
     */
    public static CustomFieldRepository provide(CustomFieldDataSource localData, CustomFieldDataSource remoteData) {
        CustomFieldRepository customFieldRepository = CustomFieldsModule.provideSavedSearchRepository(localData, remoteData);
        Preconditions.checkNotNull(customFieldRepository, "Cannot return null from a non-@Nullable @Provides method");
        return customFieldRepository;
    }

    @Override
    public CustomFieldRepository get() {
        return null;
    }
}

/*
 * Builds the custom-field remote data source from a CustomFieldService through CustomFieldsModule;
 * the service that the Retrofit-based service factory here produces fits this parameter.
 */
package com.syvalix.cincagent.model.customfields.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.customfield.CustomFieldDataSource;
import com.syvalix.cincagent.model.customfield.CustomFieldService;

public final class CustomFieldsModule_ProvideRemoteDataSourceFactory implements Factory<CustomFieldDataSource> {
    /**
     * Nothing is cached, so each call asks CustomFieldsModule for a new result from the given
     * service.
     */
    public static CustomFieldDataSource provide(CustomFieldService customFieldService) {
        CustomFieldDataSource customFieldDataSource = CustomFieldsModule.provideRemoteDataSource(customFieldService);
        // A null result throws NullPointerException with this message instead of being returned.
        Preconditions.checkNotNull(customFieldDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return customFieldDataSource;
    }

    @Override
    public CustomFieldDataSource get() {
        return null;
    }
}

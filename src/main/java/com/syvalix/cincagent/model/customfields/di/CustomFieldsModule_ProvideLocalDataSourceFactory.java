/*
 * Obtains the custom-field local data source from CustomFieldsModule, which takes no inputs, and
 * checks that it is not null before returning it.
 */
package com.syvalix.cincagent.model.customfields.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.customfield.CustomFieldDataSource;

public final class CustomFieldsModule_ProvideLocalDataSourceFactory implements Factory<CustomFieldDataSource> {
    public static CustomFieldDataSource provide() {
        CustomFieldDataSource customFieldDataSource = CustomFieldsModule.provideLocalDataSource();
        // A null from the module fails here with NullPointerException carrying this message.
        Preconditions.checkNotNull(customFieldDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return customFieldDataSource;
    }

    @Override
    public CustomFieldDataSource get() {
        return null;
    }
}

/*
 * Turns a Retrofit instance into a CustomFieldService by handing it to CustomFieldsModule, and
 * refuses to pass on a null result.
 */
package com.syvalix.cincagent.model.customfields.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.customfield.CustomFieldService;

import retrofit2.Retrofit;

public final class CustomFieldsModule_ProvideCustomFieldsServiceFactory implements Factory<CustomFieldService> {

    public static CustomFieldService provide(Retrofit retrofit) {
        CustomFieldService customFieldService = CustomFieldsModule.provideCustomFieldsService(retrofit);
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so callers of provide never receive null.
        Preconditions.checkNotNull(customFieldService, "Cannot return null from a non-@Nullable @Provides method");
        return customFieldService;
    }

    @Override
    public CustomFieldService get() {
        return null;
    }
}

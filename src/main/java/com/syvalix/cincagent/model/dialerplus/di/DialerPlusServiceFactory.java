/*
 * Builds the DialerPlusService from a Retrofit instance through DialerPlusModuleKt.createService;
 * its result is the input that DialerPlusRepositoryFactory.provide takes.
 */
package com.syvalix.cincagent.model.dialerplus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.dialerplus.DialerPlusService;

import retrofit2.Retrofit;

public final class DialerPlusServiceFactory implements Factory<DialerPlusService> {
    public static DialerPlusService provide(Retrofit retrofit){
        DialerPlusService dialerPlusService = DialerPlusModuleKt.createService(retrofit);
        // A null service stops here with NullPointerException instead of reaching the repository.
        Preconditions.checkNotNull(dialerPlusService, "Cannot return null from a non-@Nullable @Provides method");
        return dialerPlusService;
    }

    @Override
    public DialerPlusService get() {
        return null;
    }
}

/*
 * Creates a DialerPlusRepository from a DialerPlusService through
 * DialerPlusModuleKt.createRepository; DialerPlusServiceFactory.provide returns a service of the
 * type this method takes.
 */
package com.syvalix.cincagent.model.dialerplus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.dialerplus.DialerPlusRepository;
import com.syvalix.cincagent.model.dialerplus.DialerPlusService;

public final class DialerPlusRepositoryFactory implements Factory<DialerPlusRepository> {
    public static DialerPlusRepository provide(DialerPlusService dialerPlusService) {
        DialerPlusRepository repository = DialerPlusModuleKt.createRepository(dialerPlusService);
        // Throws NullPointerException with this message if createRepository returns null.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public DialerPlusRepository get() {
        return null;
    }
}

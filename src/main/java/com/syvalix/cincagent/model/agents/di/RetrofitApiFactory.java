/*
 * Creates the AgentsService from a Retrofit instance: provideApi hands it to
 * AgentsModule.INSTANCE.provideAgentsService and throws NullPointerException with the
 * Preconditions message if the module returns null, while get is unsupported.
 */
package com.syvalix.cincagent.model.agents.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.agentrepository.AgentsService;

import retrofit2.Retrofit;

public final class RetrofitApiFactory implements Factory<AgentsService> {

    // Only the static provide method is used; this factory holds no providers.
    @Override
    public AgentsService get() {
        throw new UnsupportedOperationException();
    }

    public static AgentsService provideApi(Retrofit retrofit) {
        return Preconditions.checkNotNull(
                AgentsModule.INSTANCE.provideAgentsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}

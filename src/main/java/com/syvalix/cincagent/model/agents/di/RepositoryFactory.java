/*
 * Builds the AgentRepository from two AgentDataSource instances through the static
 * provideRepository, which calls AgentsModule.INSTANCE.provideAgentRepository and rejects a null
 * result.
 */
package com.syvalix.cincagent.model.agents.di;

import com.syvalix.cincagent.model.agentrepository.AgentDataSource;
import com.syvalix.cincagent.model.agentrepository.AgentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<AgentRepository> {
    // Only the static provide method is used; this factory holds no providers.
    @Override
    public AgentRepository get() {
        throw new UnsupportedOperationException();
    }

    /**
     * The parameters arrive local first and remote second, but the module call receives them as
     * remote first and local second.
     */
    public static AgentRepository provideRepository(AgentDataSource localDataSource, AgentDataSource remoteDataSource) {
        return Preconditions.checkNotNull(
                AgentsModule.INSTANCE.provideAgentRepository(remoteDataSource, localDataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.syvalix.cincagent.model.agents.di;

import com.syvalix.cincagent.model.agentrepository.AgentDataSource;
import com.syvalix.cincagent.model.agentrepository.AgentsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentsModule_ProvideRemoteAgentDataSourceFactory implements Factory<AgentDataSource> {
    // Only the static provide method is used; this factory holds no providers.
    @Override
    public AgentDataSource get() {
        throw new UnsupportedOperationException();
    }

    /**
     * Builds the AgentDataSource from the given AgentsService. A null result from
     * AgentsModule.provideRemoteAgentDataSource fails here with NullPointerException.
     */
    public static AgentDataSource provideApi(AgentsService  agentsService) {
        return Preconditions.checkNotNull(
                AgentsModule.INSTANCE.provideRemoteAgentDataSource(agentsService), "Cannot return null from a non-@Nullable @Provides method");
    }
}

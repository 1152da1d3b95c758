/*
 * Supplies the local AgentDataSource: get delegates to the static provideApi, which asks
 * AgentsModule.INSTANCE for it and rejects a null result with NullPointerException.
 */
package com.syvalix.cincagent.model.agents.di;

import com.syvalix.cincagent.model.agentrepository.AgentDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentsModule_ProvideLocalAgentDataSourceFactory implements Factory<AgentDataSource> {
    @Override
    public AgentDataSource get() {
        return provideApi();
    }

    public static AgentDataSource provideApi() {
        return Preconditions.checkNotNull(
                AgentsModule.INSTANCE.provideLocalAgentDataSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

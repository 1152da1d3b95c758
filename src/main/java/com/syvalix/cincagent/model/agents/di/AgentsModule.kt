/*
 * Provides Dagger bindings that build the agent repository from two AgentDataSource
 * implementations, told apart only by their @Named qualifiers, and creates the Retrofit service
 * the remote one needs. No provider is scoped, so each injection gets new instances.
 */
package com.syvalix.cincagent.model.agents.di

import com.syvalix.cincagent.model.agentrepository.AgentDataSource
import com.syvalix.cincagent.model.agentrepository.AgentRepository
import com.syvalix.cincagent.model.agentrepository.AgentRepositoryImpl
import com.syvalix.cincagent.model.agentrepository.AgentsService
import com.syvalix.cincagent.model.agentrepository.LocalAgentDataSource
import com.syvalix.cincagent.model.agentrepository.RemoteAgentDataSource
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
object AgentsModule {

    @Provides
    @Named("local")
    fun provideLocalAgentDataSource(): AgentDataSource {
        return LocalAgentDataSource()
    }

    @Provides
    @Named("remote")
    fun provideRemoteAgentDataSource(service: AgentsService): AgentDataSource {
        return RemoteAgentDataSource(service)
    }

    /**
     * Both parameters have the same type, so only the qualifiers and the argument order (remote
     * first, then local) keep the sources apart; swapping them would still compile.
     */
    @Provides
    fun provideAgentRepository(
        @Named("remote") remoteDataSource: AgentDataSource,
        @Named("local") localDataSource: AgentDataSource
    ): AgentRepository {
        return AgentRepositoryImpl(
            remoteDataSource,
            localDataSource
        )
    }

    /**
     * Uses whatever Retrofit instance the graph supplies, so the base URL and converters are set
     * there.
     */
    @Provides
    fun provideAgentsService(retrofit: Retrofit): AgentsService {
        return retrofit.create(AgentsService::class.java)
    }
}

/*
 * Builds the auto-tracks data path: Retrofit generates the AutoTracksService implementation, which
 * is wrapped in AgentAutoTracksRepository and exposed as AutoTracksRepository. Both are
 * ActivityScope, so each activity-scoped component shares one service and one repository.
 */
package com.syvalix.cincagent.leads.details.di

import com.syvalix.cincagent.leads.details.model.AgentAutoTracksRepository
import com.syvalix.cincagent.leads.details.model.AutoTracksRepository
import com.syvalix.cincagent.leads.details.model.AutoTracksService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object AutoTracksRepositoryModule {
    @JvmStatic
    @Provides
    @ActivityScope
    fun provideAutoTracksService(retrofit: Retrofit): AutoTracksService = retrofit.create(AutoTracksService::class.java)

    @JvmStatic
    @Provides
    @ActivityScope
    fun provideAutoTracksRepository(autoTracksService: AutoTracksService): AutoTracksRepository =
        AgentAutoTracksRepository(service = autoTracksService)
}

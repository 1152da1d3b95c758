/*
 * Creates the Retrofit-backed MoreService and wraps it together with the package info in
 * AgentMoreRepository. That repository is bound as MoreRepository, which every view model factory
 * in this package takes as a parameter.
 */
package com.syvalix.cincagent.more.module

import com.syvalix.cincagent.model.AgentPackageInfo
import com.syvalix.cincagent.more.model.AgentMoreRepository
import com.syvalix.cincagent.more.model.MoreRepository
import com.syvalix.cincagent.more.model.MoreService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object MoreModule {

    @JvmStatic
    @Provides
    fun provideMoreService(retrofit: Retrofit): MoreService {
        return retrofit.create(MoreService::class.java)
    }

    @JvmStatic
    @Provides
    fun provideMoreRepository(moreService: MoreService,
                              packageInfo: AgentPackageInfo): MoreRepository {
        return AgentMoreRepository(moreService, packageInfo)
    }
}

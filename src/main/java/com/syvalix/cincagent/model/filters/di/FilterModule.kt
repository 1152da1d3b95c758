/*
 * Dagger bindings that assemble the saved-search stack: Retrofit builds the service, the service
 * and the active lead store feed the remote source, a Realm-backed source serves as the local one,
 * and the filter repository receives both. The two data sources share the SavedSearchDataSource
 * type, so only the "local" and "remote" qualifiers tell them apart.
 */
package com.syvalix.cincagent.model.filters.di

import com.syvalix.cincagent.model.savedfilter.ActiveLeadSavedSearchRepository
import com.syvalix.cincagent.model.savedfilter.RealmSavedSearchDataSource
import com.syvalix.cincagent.model.savedfilter.SavedFilterRepository
import com.syvalix.cincagent.model.savedfilter.SavedSearchDataSource
import com.syvalix.cincagent.model.savedfilter.SavedSearchService
import com.syvalix.cincagent.model.lead.ActiveLeadStore
import com.syvalix.filters_android.filters.repository.FilterRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
object FilterModule {

    @Provides
    @JvmStatic
    fun createPropertyFilterService(retrofit: Retrofit): SavedSearchService =
        retrofit.create(SavedSearchService::class.java)

    /**
     * Unscoped, so each injection point gets a new RealmSavedSearchDataSource.
     */
    @Provides
    @JvmStatic
    @Named("local")
    fun provideLocalDataSource(): SavedSearchDataSource = RealmSavedSearchDataSource()

    @Provides
    @JvmStatic
    @Named("remote")
    fun provideRemoteDataSource(
        service: SavedSearchService,
        activeLeadRepo: ActiveLeadStore
    ): SavedSearchDataSource {
        return ActiveLeadSavedSearchRepository(service, activeLeadRepo)
    }

    /**
     * The parameter qualifiers must match the provider names exactly, or Dagger cannot place the
     * sources in the right slots.
     */
    @Provides
    @JvmStatic
    fun provideFilterRepository(
        @Named("local") localDataSource: SavedSearchDataSource,
        @Named("remote") remoteDataSource: SavedSearchDataSource
    ): FilterRepository = SavedFilterRepository(localDataSource, remoteDataSource)
}

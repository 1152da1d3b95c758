/*
 * Builds the custom-field repository for Dagger. Retrofit generates a CustomFieldService, which
 * feeds a RemoteCustomFieldDataSource. A StubCustomFieldLocalDataSource is the local side. The
 * repository takes both sources, and the @Named qualifiers "local" and "remote" tell apart the two
 * CustomFieldDataSource bindings, since they share one type.
 */
package com.syvalix.cincagent.model.customfields.di

import com.syvalix.cincagent.model.customfield.CustomFieldDataSource
import com.syvalix.cincagent.model.customfield.CustomFieldRepository
import com.syvalix.cincagent.model.customfield.CustomFieldRepositoryImpl
import com.syvalix.cincagent.model.customfield.CustomFieldService
import com.syvalix.cincagent.model.customfield.RemoteCustomFieldDataSource
import com.syvalix.cincagent.model.customfield.StubCustomFieldLocalDataSource
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
object CustomFieldsModule {
    @JvmStatic
    @Provides
    fun provideSavedSearchRepository(@Named("local") localDataSource: CustomFieldDataSource,
                                      @Named("remote") remoteDataSource: CustomFieldDataSource): CustomFieldRepository{
        // Argument order matters: local first, then remote. Both have the same type, so swapping
        // them would still compile.
        return CustomFieldRepositoryImpl(localDataSource, remoteDataSource)
    }

    @JvmStatic
    @Provides
    fun provideCustomFieldsService(retrofit: Retrofit): CustomFieldService {
        // Retrofit builds the implementation of the annotated interface at runtime from the shared
        // Retrofit instance.
        return retrofit.create(CustomFieldService::class.java)
    }

    @Named("local")
    @JvmStatic
    @Provides
    fun provideLocalDataSource(): CustomFieldDataSource {
        return StubCustomFieldLocalDataSource();
    }

    @Named("remote")
    @JvmStatic
    @Provides
    fun provideRemoteDataSource(service: CustomFieldService): CustomFieldDataSource {
        return RemoteCustomFieldDataSource(service);
    }
}

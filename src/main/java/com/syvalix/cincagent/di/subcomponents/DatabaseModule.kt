/*
 * Dagger module that opens the app's Room database and wraps it in the launchpad repository; both
 * are singletons within the scoped component.
 */
package com.syvalix.cincagent.di.subcomponents

import android.app.Application
import androidx.room.Room
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl
import com.syvalix.cincagent.model.persistence.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DatabaseModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideAppDatabase(application: Application): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, "cinc-agent.db").build()

    /**
     * The inferred return type is LaunchpadRepositoryImpl, so consumers inject the concrete class,
     * not an interface.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideLaunchpadRoomRepository(appDatabase: AppDatabase) = LaunchpadRepositoryImpl(appDatabase)
}

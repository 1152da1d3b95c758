/*
 * Dagger module that configures the launchpad Realm file and the storage built on it; both are
 * singletons, so the storage always uses this one configuration.
 */
package com.syvalix.cincagent.di.subcomponents

import com.syvalix.cincagent.launchpad.model.RealmLaunchpadStorage
import dagger.Module
import dagger.Provides
import io.realm.RealmConfiguration
import javax.inject.Singleton

@Module
object RealmModule {
    /**
     * Because deleteRealmIfMigrationNeeded is set, a changed schema without a migration wipes the
     * stored launchpad data instead of failing.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideRealmConfiguration(): RealmConfiguration =
        RealmConfiguration.Builder()
            .deleteRealmIfMigrationNeeded()
            .name("launchpad.realm")
            .schemaVersion(2)
            .build()

    @Provides
    @Singleton
    @JvmStatic
    fun provideLaunchpadRealmRepository(realmConfiguration: RealmConfiguration) =
        RealmLaunchpadStorage(realmConfiguration)
}

/*
 * Binds LaunchpadStorage to the injected RealmLaunchpadStorage by returning that same instance, so
 * anything asking for the interface receives the Realm implementation.
 */
package com.syvalix.cincagent.more.module

import com.syvalix.cincagent.launchpad.model.LaunchpadStorage
import com.syvalix.cincagent.launchpad.model.RealmLaunchpadStorage
import dagger.Module
import dagger.Provides

@Module
object PersistenceModule {
    @JvmStatic
    @Provides
    fun providePersistence(realm: RealmLaunchpadStorage): LaunchpadStorage {
        return realm
    }
}

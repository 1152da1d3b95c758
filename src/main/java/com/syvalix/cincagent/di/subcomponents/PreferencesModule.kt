/*
 * Dagger module exposing the app's private SharedPreferences file; unscoped, but Android caches
 * the instance per file name within a process.
 */
package com.syvalix.cincagent.di.subcomponents

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides

@Module
object PreferencesModule {
    @Provides
    @JvmStatic
    fun providePreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("cincAgentSharedPrefs", Context.MODE_PRIVATE)
}

/*
 * Dagger module that builds an ActiveLeadStore from the graph's Context; being unscoped, it
 * creates a new store for each injection.
 */
package com.syvalix.cincagent.di.model

import android.content.Context
import com.syvalix.cincagent.model.lead.ActiveLeadStore
import dagger.Module
import dagger.Provides

@Module
object ContextModule {

    @Provides
    @JvmStatic
    fun provideContextRepository(context: Context): ActiveLeadStore {
         return ActiveLeadStore(context)
    }
}

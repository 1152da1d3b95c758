/*
 * Supplies MoreViewModel from a ViewModelProvider scoped to MoreFragment, so the injected factory
 * creates it and the fragment's store reuses it.
 */
package com.syvalix.cincagent.more.module

import androidx.lifecycle.ViewModelProvider
import com.syvalix.cincagent.more.ui.MoreFragment
import com.syvalix.cincagent.more.ui.MoreViewModel
import dagger.Module
import dagger.Provides

@Module
class MoreProvider {
    @Provides
    fun provideMoreViewModel(factory: ViewModelProvider.Factory, target: MoreFragment): MoreViewModel {
        return ViewModelProvider(target, factory).get(MoreViewModel::class.java)
    }
}

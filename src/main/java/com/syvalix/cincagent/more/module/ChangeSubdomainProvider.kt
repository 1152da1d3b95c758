/*
 * Supplies ChangeSubdomainViewModel from a ViewModelProvider scoped to the fragment, so the
 * injected factory creates it once and later lookups on that fragment's store reuse it.
 */
package com.syvalix.cincagent.more.module

import androidx.lifecycle.ViewModelProvider
import com.syvalix.cincagent.more.ui.change_subdomain.ChangeSubdomainFragment
import com.syvalix.cincagent.more.ui.change_subdomain.ChangeSubdomainViewModel
import dagger.Module
import dagger.Provides

@Module
class ChangeSubdomainProvider {
    @Provides
    fun provideChangeSubdomainViewModel(factory: ViewModelProvider.Factory, target: ChangeSubdomainFragment): ChangeSubdomainViewModel {
        return ViewModelProvider(target, factory).get(ChangeSubdomainViewModel::class.java)
    }
}

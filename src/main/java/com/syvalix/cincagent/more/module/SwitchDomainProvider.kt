/*
 * Supplies SwitchDomainViewModel from a ViewModelProvider scoped to SwitchDomainFragment, so the
 * injected factory creates it once and the fragment's store reuses it afterwards.
 */
package com.syvalix.cincagent.more.module

import androidx.lifecycle.ViewModelProvider
import com.syvalix.cincagent.more.ui.switch_domain.SwitchDomainFragment
import com.syvalix.cincagent.more.ui.switch_domain.SwitchDomainViewModel
import dagger.Module
import dagger.Provides

@Module
class SwitchDomainProvider {
    @Provides
    fun provideSwitchDomainPersonalInfoViewModel(factory: ViewModelProvider.Factory, target: SwitchDomainFragment): SwitchDomainViewModel {
        return ViewModelProvider(target, factory).get(SwitchDomainViewModel::class.java)
    }
}

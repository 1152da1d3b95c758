/*
 * Supplies ProfileViewModel from a ViewModelProvider scoped to ProfileFragment, so the injected
 * factory creates it once and the fragment's store reuses it.
 */
package com.syvalix.cincagent.more.module

import androidx.lifecycle.ViewModelProvider
import com.syvalix.cincagent.more.ui.profile.ProfileFragment
import com.syvalix.cincagent.more.ui.profile.ProfileViewModel
import dagger.Module
import dagger.Provides

@Module
class ProfileProvider {
    @Provides
    fun provideProfileViewModel(factory: ViewModelProvider.Factory, target: ProfileFragment): ProfileViewModel {
        return ViewModelProvider(target, factory).get(ProfileViewModel::class.java)
    }
}

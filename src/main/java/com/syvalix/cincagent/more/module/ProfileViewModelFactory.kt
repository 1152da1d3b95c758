/*
 * Builds ProfileViewModel from MoreRepository and returns it as the base ViewModel type rather
 * than its own class.
 */
package com.syvalix.cincagent.more.module

import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.more.model.MoreRepository
import com.syvalix.cincagent.more.ui.profile.ProfileViewModel
import dagger.Module
import dagger.Provides

@Module
class ProfileViewModelFactory {
    @Provides
    fun createProfileViewModel(moreRepository: MoreRepository): ViewModel {
        return ProfileViewModel(moreRepository)
    }
}

/*
 * Builds ChangePasswordViewModel from MoreRepository and returns it as the base ViewModel type
 * rather than its own class.
 */
package com.syvalix.cincagent.more.module

import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.more.model.MoreRepository
import com.syvalix.cincagent.more.ui.change_password.ChangePasswordViewModel
import dagger.Module
import dagger.Provides

@Module
class ChangePasswordViewModelFactory {
    @Provides
    fun createChangePasswordViewModel(moreRepository: MoreRepository): ViewModel {
        return ChangePasswordViewModel(moreRepository)
    }
}

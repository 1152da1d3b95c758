/*
 * Builds MoreViewModel from the repository, the forgot-password service and two launchpad
 * dependencies, and returns it as a base ViewModel. It takes the concrete RealmLaunchpadStorage
 * directly, not the LaunchpadStorage interface that PersistenceModule binds.
 */
package com.syvalix.cincagent.more.module

import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl
import com.syvalix.cincagent.launchpad.model.RealmLaunchpadStorage
import com.syvalix.cincagent.login.model.ForgotPasswordService
import com.syvalix.cincagent.more.model.MoreRepository
import com.syvalix.cincagent.more.ui.MoreViewModel
import dagger.Module
import dagger.Provides

@Module
class MoreViewModelFactory {
    @Provides
    fun createMoreViewModel(moreRepository: MoreRepository, forgotPasswordService: ForgotPasswordService,
                            persistence: RealmLaunchpadStorage,
                            roomService: LaunchpadRepositoryImpl): ViewModel {
        return MoreViewModel(moreRepository, forgotPasswordService, persistence, roomService)
    }
}

/*
 * Builds SwitchDomainViewModel from the repository, the forgot-password service, storage and the
 * launchpad repository, and returns it as a base ViewModel. Storage comes in as the
 * LaunchpadStorage interface, which PersistenceModule resolves to RealmLaunchpadStorage, unlike
 * the concrete type MoreViewModelFactory asks for.
 */
package com.syvalix.cincagent.more.module

import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl
import com.syvalix.cincagent.launchpad.model.LaunchpadStorage
import com.syvalix.cincagent.login.model.ForgotPasswordService
import com.syvalix.cincagent.more.model.MoreRepository
import com.syvalix.cincagent.more.ui.switch_domain.SwitchDomainViewModel
import dagger.Module
import dagger.Provides

@Module
class SwitchDomainViewModelFactory {
    @Provides
    fun createSwitchDomainViewModel(moreRepository: MoreRepository, forgotPasswordService: ForgotPasswordService,
                                    persistence: LaunchpadStorage,
                                    roomService: LaunchpadRepositoryImpl): ViewModel {
        return SwitchDomainViewModel(moreRepository, forgotPasswordService, persistence, roomService)
    }
}

/*
 * Builds ChangeSubdomainViewModel from MoreRepository and returns it as the base ViewModel type
 * rather than its own class.
 */
package com.syvalix.cincagent.more.module

import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.more.model.MoreRepository
import com.syvalix.cincagent.more.ui.change_subdomain.ChangeSubdomainViewModel
import dagger.Module
import dagger.Provides

@Module
class ChangeSubdomainViewModelFactory {
    @Provides
    fun createChangeSubdomainViewModel(moreRepository: MoreRepository): ViewModel {
        return ChangeSubdomainViewModel(moreRepository)
    }
}

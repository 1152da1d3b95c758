/*
 * Builds EditPersonalInfoViewModel from MoreRepository and returns it as the base ViewModel type
 * rather than its own class.
 */
package com.syvalix.cincagent.more.module

import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.more.model.MoreRepository
import com.syvalix.cincagent.more.ui.edit_personal_info.EditPersonalInfoViewModel
import dagger.Module
import dagger.Provides

@Module
class EditPersonalInfoViewModelFactory {
    @Provides
    fun createEditPersonalInfoViewModel(moreRepository: MoreRepository): ViewModel {
        return EditPersonalInfoViewModel(moreRepository)
    }
}

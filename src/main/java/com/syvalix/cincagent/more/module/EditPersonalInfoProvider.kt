/*
 * Supplies EditPersonalInfoViewModel from a ViewModelProvider scoped to the fragment, so the
 * injected factory creates it once and later lookups on that fragment's store reuse the stored
 * instance.
 */
package com.syvalix.cincagent.more.module

import androidx.lifecycle.ViewModelProvider
import com.syvalix.cincagent.more.ui.edit_personal_info.EditPersonalInfoFragment
import com.syvalix.cincagent.more.ui.edit_personal_info.EditPersonalInfoViewModel
import dagger.Module
import dagger.Provides

@Module
class EditPersonalInfoProvider {
    @Provides
    fun provideEditPersonalInfoViewModel(factory: ViewModelProvider.Factory, target: EditPersonalInfoFragment): EditPersonalInfoViewModel {
        return ViewModelProvider(target, factory).get(EditPersonalInfoViewModel::class.java)
    }
}

/*
 * Supplies ChangePasswordViewModel from a ViewModelProvider scoped to the fragment, so the
 * injected factory creates it once and later lookups on that fragment's store reuse it.
 */
package com.syvalix.cincagent.more.module

import androidx.lifecycle.ViewModelProvider
import com.syvalix.cincagent.more.ui.change_password.ChangePasswordFragment
import com.syvalix.cincagent.more.ui.change_password.ChangePasswordViewModel
import dagger.Module
import dagger.Provides

@Module
class ChangePasswordProvider {
    @Provides
    fun provideChangePasswordViewModel(factory: ViewModelProvider.Factory, target: ChangePasswordFragment): ChangePasswordViewModel {
        return ViewModelProvider(target, factory).get(ChangePasswordViewModel::class.java)
    }
}

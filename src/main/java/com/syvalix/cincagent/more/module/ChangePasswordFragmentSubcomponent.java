/*
 * Dagger-android subcomponent that injects a ChangePasswordFragment; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.more.ui.change_password.ChangePasswordFragment;

import dagger.android.AndroidInjector;

public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment>  {
    interface Builder extends AndroidInjector.Factory<ChangePasswordFragment>{}
}

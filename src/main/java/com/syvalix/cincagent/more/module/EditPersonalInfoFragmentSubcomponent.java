/*
 * Dagger-android subcomponent that injects an EditPersonalInfoFragment; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.more.ui.edit_personal_info.EditPersonalInfoFragment;

import dagger.android.AndroidInjector;

public interface EditPersonalInfoFragmentSubcomponent extends AndroidInjector<EditPersonalInfoFragment> {
    interface Builder extends AndroidInjector.Factory<EditPersonalInfoFragment>{}
}

/*
 * Dagger-android subcomponent that injects a ProfileFragment, created through its nested Builder
 * factory.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.more.ui.profile.ProfileFragment;

import dagger.android.AndroidInjector;

public interface ProfileFragmentSubcomponent  extends AndroidInjector<ProfileFragment> {
    interface Builder extends AndroidInjector.Factory<ProfileFragment>{}

}

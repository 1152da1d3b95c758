/*
 * Dagger-android subcomponent that injects a PhoneOptionsFragment, created through its nested
 * AndroidInjector.Factory Builder.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.more.phone_options.PhoneOptionsFragment;

import dagger.android.AndroidInjector;

public interface PhoneOptionsFragmentSubcomponent extends AndroidInjector<PhoneOptionsFragment>  {
    interface Builder extends AndroidInjector.Factory<PhoneOptionsFragment>{}
}

/*
 * Dagger-android subcomponent that injects a SwitchDomainFragment; its nested Builder is the
 * AndroidInjector.Factory creating it.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.more.ui.switch_domain.SwitchDomainFragment;

import dagger.android.AndroidInjector;

public interface SwitchDomainFragmentSubcomponent extends AndroidInjector<SwitchDomainFragment> {
    interface Builder extends AndroidInjector.Factory<SwitchDomainFragment> {
    }
}

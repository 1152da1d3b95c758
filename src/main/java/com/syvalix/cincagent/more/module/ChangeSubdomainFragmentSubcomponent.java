/*
 * Dagger-android subcomponent that injects a ChangeSubdomainFragment; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.more.ui.change_subdomain.ChangeSubdomainFragment;

import dagger.android.AndroidInjector;

public interface ChangeSubdomainFragmentSubcomponent extends AndroidInjector<ChangeSubdomainFragment>  {
    interface Builder extends AndroidInjector.Factory<ChangeSubdomainFragment>{}
}

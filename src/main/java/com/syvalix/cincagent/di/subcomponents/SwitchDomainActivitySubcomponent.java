/*
 * Injector for SwitchDomainActivity, plus a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.more.SwitchDomainActivity;

import dagger.android.AndroidInjector;

public interface SwitchDomainActivitySubcomponent extends AndroidInjector<SwitchDomainActivity> {

    interface Builder extends AndroidInjector.Factory<SwitchDomainActivity> {}
}

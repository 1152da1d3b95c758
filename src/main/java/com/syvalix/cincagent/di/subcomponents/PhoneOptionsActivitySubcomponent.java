/*
 * Injector for PhoneOptionsActivity together with a nested Builder that extends
 * AndroidInjector.Factory for it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.more.PhoneOptionsActivity;

import dagger.android.AndroidInjector;

public interface PhoneOptionsActivitySubcomponent extends AndroidInjector<PhoneOptionsActivity> {

    interface Builder extends AndroidInjector.Factory<PhoneOptionsActivity> {}
}

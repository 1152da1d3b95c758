/*
 * Injector for SplashActivity, whose nested Builder adds nothing beyond AndroidInjector.Factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    interface Builder extends AndroidInjector.Factory<SplashActivity> {

    }
}

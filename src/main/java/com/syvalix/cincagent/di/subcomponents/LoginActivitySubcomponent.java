/*
 * Injector for LoginActivity, plus the nested Builder that creates it from the activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.login.LoginActivity;

import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    interface Builder extends AndroidInjector.Factory<LoginActivity> {}

}

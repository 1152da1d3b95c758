/*
 * Declares the Dagger Android injector for ChangePasswordActivity; its nested Factory builds one
 * from an activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.more.ChangePasswordActivity;

import dagger.android.AndroidInjector;

public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
  interface Factory extends AndroidInjector.Factory<ChangePasswordActivity> {}
}

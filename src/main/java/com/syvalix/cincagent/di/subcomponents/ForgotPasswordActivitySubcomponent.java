/*
 * Declares the Dagger Android injector for ForgotPasswordActivity; its nested Factory builds one
 * from an activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.login.ForgotPasswordActivity;

import dagger.android.AndroidInjector;

public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {
  interface Factory extends AndroidInjector.Factory<ForgotPasswordActivity> {}
}

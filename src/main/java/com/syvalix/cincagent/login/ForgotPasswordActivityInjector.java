/*
 * Sets the fragment dispatching injector on a ForgotPasswordActivity instance.
 */
package com.syvalix.cincagent.login;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class ForgotPasswordActivityInjector {
  public static void injectDispatchingInjector(
      ForgotPasswordActivity instance, DispatchingAndroidInjector<Fragment> dispatchingInjector) {
    instance.supportFragmentInjector = dispatchingInjector;
  }
}

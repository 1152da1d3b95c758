package com.syvalix.cincagent.login;

import androidx.fragment.app.Fragment;

import e.a;

/**
 * Assigns the fragment injector field of ForgotPasswordActivity.
 */
public final class ForgotPasswordActivityInjector implements a<ForgotPasswordActivity> {
  public static void injectDispatchingInjector(
      ForgotPasswordActivity instance, e.b.c_2<Fragment> dispatchingInjector) {
    instance.fragmentInjector = dispatchingInjector;
  }
}

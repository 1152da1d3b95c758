package com.syvalix.cincagent.login;

import com.syvalix.cincagent.login.model.ForgotPasswordService;

import e.a;

/**
 * Assigns the forgot-password service field of the fragment.
 */
public final class ForgotPasswordFragmentInjector implements a<ForgotPasswordFragment> {
  public static void injectService(
      ForgotPasswordFragment instance, ForgotPasswordService service) {
    instance.forgotPasswordService = service;
  }
}

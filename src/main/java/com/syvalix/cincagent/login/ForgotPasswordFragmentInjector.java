/*
 * Assigns the ForgotPasswordService field of a ForgotPasswordFragment instance.
 */
package com.syvalix.cincagent.login;

import com.syvalix.cincagent.login.model.ForgotPasswordService;


public final class ForgotPasswordFragmentInjector {
  public static void injectService(
      ForgotPasswordFragment instance, ForgotPasswordService service) {
    instance.forgotPasswordService = service;
  }
}

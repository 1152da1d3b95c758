/*
 * Stores the given ChangePasswordViewModel into the fragment's viewModel field, replacing any
 * earlier value.
 */
package com.syvalix.cincagent.more.ui.change_password;

public final class ChangePasswordFragmentMembersInjector {
  public static void injectChangePasswordFragment(ChangePasswordFragment instance, ChangePasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

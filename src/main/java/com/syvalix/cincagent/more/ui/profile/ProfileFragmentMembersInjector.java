/*
 * Stores the given ProfileViewModel into the fragment's viewModel field, replacing any previous
 * one.
 */
package com.syvalix.cincagent.more.ui.profile;

public final class ProfileFragmentMembersInjector {
  public static void injectProfileFragment(ProfileFragment instance, ProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

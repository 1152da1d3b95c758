/*
 * Stores the given ChangeSubdomainViewModel into the fragment's viewModel field, replacing any
 * earlier value.
 */
package com.syvalix.cincagent.more.ui.change_subdomain;

public final class ChangeSubdomainFragmentMembersInjector {
  public static void injectChangeSubdomainFragment(ChangeSubdomainFragment instance, ChangeSubdomainViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Stores the given SwitchDomainViewModel into the fragment's viewModel field, replacing any
 * earlier one.
 */
package com.syvalix.cincagent.more.ui.switch_domain;

public final class SwitchDomainFragmentMembersInjector {
  public static void injectSwitchDomainFragment(SwitchDomainFragment instance, SwitchDomainViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

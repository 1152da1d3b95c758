/*
 * Copies the given MoreViewModel into the MoreFragment's viewModel field.
 */
package com.syvalix.cincagent.more.ui;

public final class MoreFragmentMembersInjector {
  public static void injectMoreFragment(MoreFragment instance, MoreViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

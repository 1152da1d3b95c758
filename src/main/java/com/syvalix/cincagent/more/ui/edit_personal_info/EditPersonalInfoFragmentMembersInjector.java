/*
 * Stores the given EditPersonalInfoViewModel into the fragment's viewModel field, replacing any
 * earlier value.
 */
package com.syvalix.cincagent.more.ui.edit_personal_info;

public final class EditPersonalInfoFragmentMembersInjector {
  public static void injectEditPersonalInfoFragment(EditPersonalInfoFragment instance, EditPersonalInfoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

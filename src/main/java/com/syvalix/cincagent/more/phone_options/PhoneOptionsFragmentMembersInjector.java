/*
 * Stores the given presenter into a PhoneOptionsFragment's presenter field, replacing any earlier
 * one.
 */
package com.syvalix.cincagent.more.phone_options;

public final class PhoneOptionsFragmentMembersInjector {
  public static void injectPhoneOptionsFragment(PhoneOptionsFragment instance, PhoneOptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}

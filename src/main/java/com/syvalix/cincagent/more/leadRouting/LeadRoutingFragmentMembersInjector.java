/*
 * Stores the given presenter into a LeadRoutingFragment's presenter field, overwriting any earlier
 * value.
 */
package com.syvalix.cincagent.more.leadRouting;

public final class LeadRoutingFragmentMembersInjector {
  public static void injectLeadRoutingFragment(LeadRoutingFragment instance, LeadRoutingPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Stores the given presenter into a LeadRoutingAgentsFragment's presenter field, replacing
 * whatever value it held before.
 */
package com.syvalix.cincagent.more.leadRouting.leadRoutingAgents;

public final class LeadRoutingAgentsFragmentMembersInjector {
  public static void injectLeadRoutingAgentsFragment(LeadRoutingAgentsFragment instance, LeadRoutingAgentsPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Supplies a LeadRoutingPresenter built by LeadRoutingPresenterFactory.INSTANCE from the fragment
 * and AgentRepository. It never returns null.
 */
package com.syvalix.cincagent.more.leadRouting.di;

import com.syvalix.cincagent.model.agentrepository.AgentRepository;
import com.syvalix.cincagent.more.leadRouting.LeadRoutingFragment;
import com.syvalix.cincagent.more.leadRouting.LeadRoutingPresenter;

import dagger.internal.Preconditions;

public final class LeadRoutingProvidesFactory {
  public static LeadRoutingPresenter proxyProvideLeadRouting(LeadRoutingFragment fragment, AgentRepository repository) {
    LeadRoutingPresenter presenter = LeadRoutingPresenterFactory.INSTANCE.create(
        fragment, repository);
    // Dagger's check throws NullPointerException with this message if create returned null, so
    // callers never receive a null presenter.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}

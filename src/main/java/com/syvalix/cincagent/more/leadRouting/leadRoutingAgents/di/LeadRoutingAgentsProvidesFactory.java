/*
 * Supplies a LeadRoutingAgentsPresenter for a fragment and AgentRepository by delegating to
 * LeadRoutingAgentsFactory.INSTANCE. It fails fast instead of returning null.
 */
package com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.di;

import com.syvalix.cincagent.model.agentrepository.AgentRepository;
import com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.LeadRoutingAgentsFragment;
import com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.LeadRoutingAgentsPresenter;

import dagger.internal.Preconditions;

public final class LeadRoutingAgentsProvidesFactory {
  public static LeadRoutingAgentsPresenter proxyProvideLeadRoutingAgents(LeadRoutingAgentsFragment fragment, AgentRepository repository) {
    LeadRoutingAgentsPresenter presenter = LeadRoutingAgentsFactory.INSTANCE.create(fragment, repository);
    // Throws NullPointerException with this message when the factory returns null, so no caller
    // ever holds a null presenter.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}

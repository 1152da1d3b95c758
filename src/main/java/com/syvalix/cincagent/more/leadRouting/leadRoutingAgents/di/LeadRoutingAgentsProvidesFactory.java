package com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.di;

import com.syvalix.cincagent.model.agentrepository.AgentRepository;
import com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.LeadRoutingAgentsFragment;
import com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.LeadRoutingAgentsPresenter;

import Factory;
import dagger.internal.Preconditions;

public final class LeadRoutingAgentsProvidesFactory implements c_2<LeadRoutingAgentsPresenter> {
  /**
   * Needs both the fragment and the repository, so each presenter is built for one fragment and
   * returned as the factory made it.
   */
  public static LeadRoutingAgentsPresenter proxyProvideLeadRoutingAgents(LeadRoutingAgentsFragment fragment, AgentRepository repository) {
    LeadRoutingAgentsPresenter presenter = LeadRoutingAgentsFactory.create(fragment, repository);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}

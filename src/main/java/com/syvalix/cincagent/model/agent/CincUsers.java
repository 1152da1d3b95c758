package com.syvalix.cincagent.model.agent;

import java.util.List;

/**
 * The agent roster by role, read from the agents AgentRepository stores: agents (security level
 * 10 or 15), partners (lenders) and listing agents.
 */
public class CincUsers extends AgentRepository {
    private static final CincUsers INSTANCE = new CincUsers();

    public static CincUsers getInstance() {
        return INSTANCE;
    }

    public List<Agent> getAgents() {
        return getPrivilegedAgents();
    }

    public List<Agent> getPartners() {
        return getLenderAgents();
    }

    public List<Agent> getListingAgents() {
        return getPermListingAgents();
    }
}

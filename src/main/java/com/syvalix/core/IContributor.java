package com.syvalix.core;

/**
 * A member of a lead's team. The role is one of the Contributor constants, for example
 * "SearchTeamMember", "Agent", "Lead" or "CoLead".
 */
public interface IContributor {

    String getRole();
}

package com.syvalix.core.leads;

/**
 * A person shown in team and conversation member lists: an agent, a contributor or a lead.
 */
public interface ITeamMember {

    String getName();

    String getRole();

    String getMDID();

    String getPhotoURL();

    String getInitials();

    String getEmail();
}

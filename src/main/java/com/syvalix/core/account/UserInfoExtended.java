package com.syvalix.core.account;

/**
 * Body of GET account/userinfoextended: the signed-in user and the site they are signed in to.
 */
public class UserInfoExtended {

    public UserInfo userInfo;
    public SiteInfo siteInfo;
}

package com.syvalix.core.account;

/**
 * Login reply; only the signed-in user's info is kept.
 */
public class LoginResponse {

    public UserInfo userInfo;
}

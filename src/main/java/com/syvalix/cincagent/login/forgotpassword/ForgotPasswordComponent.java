package com.syvalix.cincagent.login.forgotpassword;

import com.syvalix.cincagent.login.ForgotPasswordFragment;

/**
 * Component for ForgotPasswordFragment; its builder is typed to the same fragment.
 */
public interface ForgotPasswordComponent extends e.b.b<ForgotPasswordFragment> {

    interface ForgotPasswordComponentBuilder extends e.b.b.a<ForgotPasswordFragment> {
    }
}

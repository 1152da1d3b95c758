/*
 * Declares a Dagger AndroidInjector for ForgotPasswordFragment, with a nested
 * AndroidInjector.Factory interface that builds that injector.
 */
package com.syvalix.cincagent.login.forgotpassword;

import com.syvalix.cincagent.login.ForgotPasswordFragment;

import dagger.android.AndroidInjector;

public interface ForgotPasswordComponent extends AndroidInjector<ForgotPasswordFragment> {

    interface ForgotPasswordComponentBuilder extends AndroidInjector.Factory<ForgotPasswordFragment> {
    }
}

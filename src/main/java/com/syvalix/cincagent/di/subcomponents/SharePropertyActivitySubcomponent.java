/*
 * Declares the injector for the inbox SharePropertyActivity plus its nested Builder factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.inbox.controllers.SharePropertyActivity;

import dagger.android.AndroidInjector;

public interface SharePropertyActivitySubcomponent extends AndroidInjector<SharePropertyActivity> {

    interface Builder extends AndroidInjector.Factory<SharePropertyActivity> {}

}

/*
 * Injector for CommunicationActivity from the inbox controllers package, with a nested Builder
 * factory for it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.inbox.controllers.CommunicationActivity;

import dagger.android.AndroidInjector;

public interface CommunicationActivitySubcomponent extends AndroidInjector<CommunicationActivity> {

    interface Builder extends AndroidInjector.Factory<CommunicationActivity> {}

}

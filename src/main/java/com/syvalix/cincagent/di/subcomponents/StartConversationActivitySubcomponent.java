/*
 * Injector for the inbox StartConversationActivity, separate from AgentStartConversationActivity,
 * with a nested Builder factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.inbox.controllers.StartConversationActivity;

import dagger.android.AndroidInjector;

public interface StartConversationActivitySubcomponent extends AndroidInjector<StartConversationActivity> {

    interface Builder extends AndroidInjector.Factory<StartConversationActivity> {}

}

/*
 * Declares the injector for AgentStartConversationActivity and a nested Builder, an
 * AndroidInjector.Factory that creates one per activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.inbox.AgentStartConversationActivity;

import dagger.android.AndroidInjector;

public interface AgentStartConversationActivitySubcomponent extends AndroidInjector<AgentStartConversationActivity> {

    interface Builder extends AndroidInjector.Factory<AgentStartConversationActivity> {}
}

/*
 * Declares how an AgentConversationActivity receives its injected members, plus the nested Builder
 * factory that produces that injector.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.inbox.AgentConversationActivity;

import dagger.android.AndroidInjector;

public interface AgentConversationActivitySubcomponent extends AndroidInjector<AgentConversationActivity> {

    interface Builder extends AndroidInjector.Factory<AgentConversationActivity> {}
}

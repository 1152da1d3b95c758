/*
 * Declares the Dagger Android injector for AgentEditConversationActivity; its nested Factory
 * creates an injector for a given activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.inbox.AgentEditConversationActivity;

import dagger.android.AndroidInjector;

public interface AgentEditConversationActivitySubcomponent
    extends AndroidInjector<AgentEditConversationActivity> {
  interface Factory extends AndroidInjector.Factory<AgentEditConversationActivity> {}
}

/*
 * Assigns the ViewClickHandler field of an AgentConversationActivity from outside the class, for
 * member injection.
 */
package com.syvalix.cincagent.inbox;

import analytics.ViewClickHandler;

public final class AgentConversationActivityInjector {
  public static void injectViewInjector(AgentConversationActivity instance,
      ViewClickHandler viewInjector) {
    instance.viewInjector = viewInjector;
  }
}

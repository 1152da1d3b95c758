/*
 * Assigns the ViewClickHandler field of an AgentStartConversationActivity from outside the class,
 * for member injection.
 */
package com.syvalix.cincagent.inbox;

import analytics.ViewClickHandler;

public final class AgentStartConversationActivityInjector {
  public static void injectViewInjector(AgentStartConversationActivity instance,
      ViewClickHandler viewInjector) {
    instance.viewInjector = viewInjector;
  }
}

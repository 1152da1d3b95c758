/*
 * Assigns the ViewClickHandler field of an AgentEditConversationActivity from outside the class,
 * for member injection.
 */
package com.syvalix.cincagent.inbox;

import analytics.ViewClickHandler;

public final class AgentEditConversationActivityInjector {
  public static void injectViewInjector(AgentEditConversationActivity instance,
      ViewClickHandler viewInjector) {
    instance.viewInjector = viewInjector;
  }
}

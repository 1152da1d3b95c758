/*
 * Assigns the given click handler to an InboxDetailActivity's injector field and does nothing
 * else.
 */
package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

public final class InboxDetailActivity_MembersInjector {
  public static void injectPresenter(InboxDetailActivity instance, ViewClickHandler analyticsDispatcher) {
    instance.injector = analyticsDispatcher;
  }
}

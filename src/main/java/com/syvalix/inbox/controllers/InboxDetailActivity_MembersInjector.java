package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

import e.a;

public final class InboxDetailActivity_MembersInjector implements a<InboxDetailActivity> {
  /**
   * Assigns the click handler to the activity's injector field.
   */
  public static void injectPresenter(InboxDetailActivity instance, ViewClickHandler analyticsDispatcher) {
    instance.injector = analyticsDispatcher;
  }
}

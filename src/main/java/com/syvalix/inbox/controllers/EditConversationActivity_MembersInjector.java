package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

import e.a;

public final class EditConversationActivity_MembersInjector implements a<EditConversationActivity> {
  /**
   * Assigns the click handler to the activity's injector field.
   */
  public static void injectPresenter(EditConversationActivity instance, ViewClickHandler analyticsDispatcher) {
    instance.injector = analyticsDispatcher;
  }
}

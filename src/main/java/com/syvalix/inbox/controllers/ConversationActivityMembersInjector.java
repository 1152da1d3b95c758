package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

import e.a;

public final class ConversationActivityMembersInjector implements a<ConversationActivity> {
    public static void injectDependency(ConversationActivity instance, ViewClickHandler dependency) {
        // Writes the field directly, so toolbarHelper must stay visible to this class.
        instance.toolbarHelper = dependency;
    }
}

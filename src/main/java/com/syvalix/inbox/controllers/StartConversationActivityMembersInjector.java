package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

import e.a;

public final class StartConversationActivityMembersInjector implements a<StartConversationActivity> {
    public static void injectDependency(StartConversationActivity instance, ViewClickHandler dependency) {
        // Writes the field directly, so viewInjector must stay visible to this class.
        instance.viewInjector = dependency;
    }
}

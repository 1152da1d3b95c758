package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

import e.a;

public final class InboxFilterActivityMembersInjector implements a<InboxFilterActivity> {
    /**
     * Writes the field directly, so viewHelper must stay visible to this class.
     */
    public static void injectDependency(InboxFilterActivity instance, ViewClickHandler dependency) {
        instance.viewHelper = dependency;
    }
}

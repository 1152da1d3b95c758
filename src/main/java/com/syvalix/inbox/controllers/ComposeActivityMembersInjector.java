package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

import e.a;

public final class ComposeActivityMembersInjector implements a<ComposeActivity> {
    public static void injectDependency(ComposeActivity instance, ViewClickHandler dependency) {
        // Writes the field directly, so viewInjector must stay visible to this class.
        instance.viewInjector = dependency;
    }
}

/*
 * Sets StartConversationActivity's viewInjector field to the given ViewClickHandler by direct
 * assignment, with no checks.
 */
package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

public final class StartConversationActivityMembersInjector {
    public static void injectDependency(StartConversationActivity instance, ViewClickHandler dependency) {
        instance.viewInjector = dependency;
    }
}

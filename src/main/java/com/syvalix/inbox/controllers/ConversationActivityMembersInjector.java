/*
 * Sets ConversationActivity's toolbarHelper field to the given ViewClickHandler by direct
 * assignment, with no checks.
 */
package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

public final class ConversationActivityMembersInjector {
    public static void injectDependency(ConversationActivity instance, ViewClickHandler dependency) {
        instance.toolbarHelper = dependency;
    }
}

/*
 * Sets InboxFilterActivity's viewHelper field to the given ViewClickHandler by direct assignment,
 * with no checks.
 */
package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

public final class InboxFilterActivityMembersInjector {
    public static void injectDependency(InboxFilterActivity instance, ViewClickHandler dependency) {
        instance.viewHelper = dependency;
    }
}

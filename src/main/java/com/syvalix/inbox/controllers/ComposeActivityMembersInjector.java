/*
 * Sets ComposeActivity's viewInjector field to the given ViewClickHandler by direct assignment,
 * with no checks.
 */
package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

public final class ComposeActivityMembersInjector {
    public static void injectDependency(ComposeActivity instance, ViewClickHandler dependency) {
        instance.viewInjector = dependency;
    }
}

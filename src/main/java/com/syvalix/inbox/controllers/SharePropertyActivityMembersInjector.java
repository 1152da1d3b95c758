/*
 * Sets SharePropertyActivity's viewInjector field to the given ViewClickHandler by direct
 * assignment, with no checks.
 */
package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

public final class SharePropertyActivityMembersInjector {
    public static void injectDependency(SharePropertyActivity instance, ViewClickHandler dependency) {
        instance.viewInjector = dependency;
    }
}

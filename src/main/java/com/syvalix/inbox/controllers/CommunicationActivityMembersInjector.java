/*
 * Sets CommunicationActivity's viewInjector field to the given ViewClickHandler by direct
 * assignment, with no checks.
 */
package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

public final class CommunicationActivityMembersInjector {
    public static void injectDependency(CommunicationActivity instance, ViewClickHandler dependency) {
        instance.viewInjector = dependency;
    }
}

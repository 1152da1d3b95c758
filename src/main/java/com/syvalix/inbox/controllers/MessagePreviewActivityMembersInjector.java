/*
 * Sets MessagePreviewActivity's presenter field to the given ViewClickHandler by direct
 * assignment, with no checks.
 */
package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

public final class MessagePreviewActivityMembersInjector {
    public static void injectDependency(MessagePreviewActivity instance, ViewClickHandler dependency) {
        instance.presenter = dependency;
    }
}

package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

import e.a;

public final class CommunicationActivityMembersInjector implements a<CommunicationActivity> {
    public static void injectDependency(CommunicationActivity instance, ViewClickHandler dependency) {
        // Writes the field directly, so viewInjector must stay visible to this class.
        instance.viewInjector = dependency;
    }
}

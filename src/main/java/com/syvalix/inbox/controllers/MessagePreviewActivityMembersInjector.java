package com.syvalix.inbox.controllers;

import analytics.ViewClickHandler;

import e.a;

public final class MessagePreviewActivityMembersInjector implements a<MessagePreviewActivity> {
    public static void injectDependency(MessagePreviewActivity instance, ViewClickHandler dependency) {
        // Writes the field directly, so presenter must stay visible to this class.
        instance.presenter = dependency;
    }
}

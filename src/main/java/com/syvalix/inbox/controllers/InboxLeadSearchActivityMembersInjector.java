/*
 * Assigns dependencies directly into InboxLeadSearchActivity fields: injectDispatcher sets
 * viewHelper to a ViewClickHandler, and injectRepository sets uploadService to a
 * VideoMessageService.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.videomessaging.upload.model.network.VideoMessageService;

import analytics.ViewClickHandler;

public final class InboxLeadSearchActivityMembersInjector {
    public static void injectDispatcher(InboxLeadSearchActivity instance, ViewClickHandler dependency) {
        instance.viewHelper = dependency;
    }

    public static void injectRepository(InboxLeadSearchActivity instance, VideoMessageService dependency) {
        instance.uploadService = dependency;
    }

}

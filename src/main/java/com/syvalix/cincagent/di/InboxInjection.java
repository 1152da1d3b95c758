/*
 * Registers an injector for each Inbox screen and for the video-messaging service, each filling
 * its fields from the component passed to register. The put helper turns a plain consumer into the
 * factory type the dispatching injector expects. register adds one entry per class to the map that
 * DaggerAppComponent.activityInjector builds. The consumers call the component's accessors only
 * when an object is injected, so registering creates no shared objects.
 */
package com.syvalix.cincagent.di;

import com.syvalix.cincagent.inbox.AgentConversationActivity;
import com.syvalix.cincagent.inbox.AgentConversationActivityInjector;
import com.syvalix.cincagent.inbox.AgentEditConversationActivity;
import com.syvalix.cincagent.inbox.AgentEditConversationActivityInjector;
import com.syvalix.cincagent.inbox.AgentStartConversationActivity;
import com.syvalix.cincagent.inbox.AgentStartConversationActivityInjector;
import com.syvalix.cincagent.inbox.InboxActivity;
import com.syvalix.cincagent.inbox.InboxActivityInjector;
import com.syvalix.inbox.controllers.CommunicationActivity;
import com.syvalix.inbox.controllers.CommunicationActivityMembersInjector;
import com.syvalix.inbox.controllers.ComposeActivity;
import com.syvalix.inbox.controllers.ComposeActivityMembersInjector;
import com.syvalix.inbox.controllers.ConversationActivityMembersInjector;
import com.syvalix.inbox.controllers.EditConversationActivity_MembersInjector;
import com.syvalix.inbox.controllers.InboxDetailActivity;
import com.syvalix.inbox.controllers.InboxDetailActivity_MembersInjector;
import com.syvalix.inbox.controllers.InboxFilterActivity;
import com.syvalix.inbox.controllers.InboxFilterActivityMembersInjector;
import com.syvalix.inbox.controllers.InboxLeadSearchActivity;
import com.syvalix.inbox.controllers.InboxLeadSearchActivityMembersInjector;
import com.syvalix.inbox.controllers.MessagePreviewActivity;
import com.syvalix.inbox.controllers.MessagePreviewActivityMembersInjector;
import com.syvalix.inbox.controllers.SharePropertyActivity;
import com.syvalix.inbox.controllers.SharePropertyActivityMembersInjector;
import com.syvalix.inbox.controllers.StartConversationActivity;
import com.syvalix.inbox.controllers.StartConversationActivityMembersInjector;
import com.syvalix.videomessaging.VideoMessageActivity;
import com.syvalix.videomessaging.VideoMessageFragment;
import com.syvalix.videomessaging.upload.model.VideoMessagingService;
import com.syvalix.videomessaging.upload.model.network.FileUploadService;
import com.syvalix.videomessaging.upload.model.network.VideoMessageService;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

/**
 * Injector factories of the Inbox area's activities and services, built from the app-wide
 * objects of the component and the injectors beside the screens.
 */
final class InboxInjection {
    private InboxInjection() {
    }

    /**
     * The factory ignores the instance it receives and returns the consumer as the injector, so
     * one consumer serves every instance; the cast is unchecked and relies on the map key matching
     * T.
     */
    static <T> void put(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories, Class<T> type, Consumer<T> injection) {
        factories.put(type, () -> (AndroidInjector.Factory<T>) instance -> injection::accept);
    }

    /**
     * Runs once for each activity injector the component builds; an area registered after this one
     * that uses the same class would replace these entries.
     */
    static void register(DaggerAppComponent app, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        put(factories, InboxActivity.class, a -> {
            InboxActivityInjector.injectNotifier(a, app.analyticsTracker());
            InboxActivityInjector.injectTracker(a, app.analyticsReporter());
            InboxActivityInjector.injectViewInjector(a, app.viewClickHandler());
        });
        put(factories, CommunicationActivity.class, a -> CommunicationActivityMembersInjector.injectDependency(a, app.viewClickHandler()));
        put(factories, ComposeActivity.class, a -> ComposeActivityMembersInjector.injectDependency(a, app.viewClickHandler()));
        put(factories, MessagePreviewActivity.class, a -> MessagePreviewActivityMembersInjector.injectDependency(a, app.viewClickHandler()));
        put(factories, InboxDetailActivity.class, a -> InboxDetailActivity_MembersInjector.injectPresenter(a, app.viewClickHandler()));
        put(factories, InboxFilterActivity.class, a -> InboxFilterActivityMembersInjector.injectDependency(a, app.viewClickHandler()));
        put(factories, InboxLeadSearchActivity.class, a -> {
            InboxLeadSearchActivityMembersInjector.injectDispatcher(a, app.viewClickHandler());
            // Retrofit.create builds a new service proxy on each injection, while all proxies
            // share the one Retrofit instance.
            InboxLeadSearchActivityMembersInjector.injectRepository(a, app.retrofit().create(VideoMessageService.class));
        });
        put(factories, SharePropertyActivity.class, a -> SharePropertyActivityMembersInjector.injectDependency(a, app.viewClickHandler()));
        put(factories, StartConversationActivity.class, a -> StartConversationActivityMembersInjector.injectDependency(a, app.viewClickHandler()));
        // Both injectors run, the library's first and then the agent one, each with its own
        // viewClickHandler call.
        put(factories, AgentConversationActivity.class, a -> {
            ConversationActivityMembersInjector.injectDependency(a, app.viewClickHandler());
            AgentConversationActivityInjector.injectViewInjector(a, app.viewClickHandler());
        });
        put(factories, AgentEditConversationActivity.class, a -> {
            EditConversationActivity_MembersInjector.injectPresenter(a, app.viewClickHandler());
            AgentEditConversationActivityInjector.injectViewInjector(a, app.viewClickHandler());
        });
        put(factories, AgentStartConversationActivity.class, a -> AgentStartConversationActivityInjector.injectViewInjector(a, app.viewClickHandler()));
        put(factories, VideoMessageActivity.class, a -> {
            // Built anew each time a VideoMessageActivity is injected, so each activity gets its
            // own fragment injector whose only entry is VideoMessageFragment.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
            // The fragment gets a new VideoMessageService proxy from the shared Retrofit each time
            // it is injected.
            put(fragments, VideoMessageFragment.class, f -> f.setVideoMessageService(app.retrofit().create(VideoMessageService.class)));
            a.setSupportFragmentInjector(DaggerAppComponent.fragmentInjector(fragments));
            a.setFullstory(app.viewClickHandler());
        });
        // A service can share this map with the activities because the dispatching injector looks
        // up any class; both network services come from the shared Retrofit.
        put(factories, VideoMessagingService.class, s -> {
            s.setFileUploadService(app.retrofit().create(FileUploadService.class));
            s.setVideoMessageService(app.retrofit().create(VideoMessageService.class));
        });
    }
}

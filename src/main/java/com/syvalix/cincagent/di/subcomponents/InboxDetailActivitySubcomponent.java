/*
 * Injector for InboxDetailActivity, with a nested Builder that implements AndroidInjector.Factory
 * for that activity.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.inbox.controllers.InboxDetailActivity;

import dagger.android.AndroidInjector;

public interface InboxDetailActivitySubcomponent extends AndroidInjector<InboxDetailActivity> {

    interface Builder extends AndroidInjector.Factory<InboxDetailActivity> {}
}

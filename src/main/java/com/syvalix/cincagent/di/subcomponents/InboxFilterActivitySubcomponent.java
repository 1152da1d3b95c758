/*
 * Declares the injector for InboxFilterActivity and the nested Builder factory that produces one
 * per instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.inbox.controllers.InboxFilterActivity;

import dagger.android.AndroidInjector;

public interface InboxFilterActivitySubcomponent extends AndroidInjector<InboxFilterActivity> {

    interface Builder extends AndroidInjector.Factory<InboxFilterActivity> {}

}

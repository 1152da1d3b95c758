/*
 * Dagger Android injector for InboxActivity; the nested Factory creates it from the activity
 * instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.inbox.InboxActivity;

import dagger.android.AndroidInjector;

public interface InboxActivitySubcomponent extends AndroidInjector<InboxActivity> {
  interface Factory extends AndroidInjector.Factory<InboxActivity> {}
}

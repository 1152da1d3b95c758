/*
 * Member injector for InboxLeadSearchActivity, plus a nested Builder that creates it from the
 * activity.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.inbox.controllers.InboxLeadSearchActivity;

import dagger.android.AndroidInjector;

public interface InboxLeadSearchActivitySubcomponent extends AndroidInjector<InboxLeadSearchActivity> {

    interface Builder extends AndroidInjector.Factory<InboxLeadSearchActivity> {}
}

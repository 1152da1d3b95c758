/*
 * Declares the injector for the inbox MessagePreviewActivity and its nested Builder factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.inbox.controllers.MessagePreviewActivity;

import dagger.android.AndroidInjector;

public interface MessagePreviewActivitySubcomponent extends AndroidInjector<MessagePreviewActivity> {

    interface Builder extends AndroidInjector.Factory<MessagePreviewActivity> {}

}

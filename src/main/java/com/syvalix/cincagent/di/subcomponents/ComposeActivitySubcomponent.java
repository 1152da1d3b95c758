/*
 * Declares the injector for the inbox ComposeActivity and its nested Builder factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.inbox.controllers.ComposeActivity;

import dagger.android.AndroidInjector;

public interface ComposeActivitySubcomponent extends AndroidInjector<ComposeActivity> {

    interface Builder extends AndroidInjector.Factory<ComposeActivity> {}

}

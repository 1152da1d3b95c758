/*
 * Dagger Android injector for HelpActivity; its nested Factory creates one per activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.more.HelpActivity;

import dagger.android.AndroidInjector;

public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
  interface Factory extends AndroidInjector.Factory<HelpActivity> {}
}

/*
 * Dagger Android injector for ChangeSubdomainActivity, with a nested Factory that creates it from
 * the activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.more.ChangeSubdomainActivity;

import dagger.android.AndroidInjector;

public interface ChangeSubdomainActivitySubcomponent
    extends AndroidInjector<ChangeSubdomainActivity> {
  interface Factory extends AndroidInjector.Factory<ChangeSubdomainActivity> {}
}

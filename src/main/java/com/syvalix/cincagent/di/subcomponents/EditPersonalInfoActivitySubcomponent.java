/*
 * Declares the Dagger Android injector for EditPersonalInfoActivity; its nested Factory builds one
 * from an activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.more.EditPersonalInfoActivity;

import dagger.android.AndroidInjector;

public interface EditPersonalInfoActivitySubcomponent extends AndroidInjector<EditPersonalInfoActivity> {
  interface Factory extends AndroidInjector.Factory<EditPersonalInfoActivity> {}
}

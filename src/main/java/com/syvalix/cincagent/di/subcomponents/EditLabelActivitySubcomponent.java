/*
 * Declares the Dagger Android injector for EditLabelActivity; its nested Factory builds one per
 * activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.EditLabelActivity;

import dagger.android.AndroidInjector;

public interface EditLabelActivitySubcomponent extends AndroidInjector<EditLabelActivity> {
  interface Factory extends AndroidInjector.Factory<EditLabelActivity> {}
}

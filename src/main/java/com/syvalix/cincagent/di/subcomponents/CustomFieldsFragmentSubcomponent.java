/*
 * Declares the injector for CustomFieldsFragment, a fragment rather than an activity, and its
 * nested Builder factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.ui.CustomFieldsFragment;

import dagger.android.AndroidInjector;

public interface CustomFieldsFragmentSubcomponent extends AndroidInjector<CustomFieldsFragment> {


    interface Builder extends AndroidInjector.Factory<CustomFieldsFragment> {}
}

/*
 * Declares the LabelsActivity injector and a nested Builder factory that returns it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.LabelsActivity;

import dagger.android.AndroidInjector;

public interface LabelsActivitySubcomponent extends AndroidInjector<LabelsActivity> {

    interface Builder extends AndroidInjector.Factory<LabelsActivity> {}

}

/*
 * Dagger Android injector for PipelineActivity; its nested Factory creates one per activity
 * instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.PipelineActivity;

import dagger.android.AndroidInjector;

public interface PipelineActivitySubcomponent extends AndroidInjector<PipelineActivity> {
  interface Factory extends AndroidInjector.Factory<PipelineActivity> {}
}

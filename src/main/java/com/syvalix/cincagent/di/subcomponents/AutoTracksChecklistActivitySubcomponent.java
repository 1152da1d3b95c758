/*
 * Declares the Dagger Android injector for AutoTracksChecklistActivity; the nested Factory creates
 * an injector per activity instance passed in.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.AutoTracksChecklistActivity;

import dagger.android.AndroidInjector;

public interface AutoTracksChecklistActivitySubcomponent
    extends AndroidInjector<AutoTracksChecklistActivity> {
  interface Factory extends AndroidInjector.Factory<AutoTracksChecklistActivity> {}
}

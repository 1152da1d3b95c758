/*
 * Declares an AndroidInjector for LeadSearchFragment, plus a nested factory type that builds it
 * per fragment.
 */
package com.syvalix.cinccalendar.di;

import com.syvalix.cinccalendar.appointment.ui.lead_search.LeadSearchFragment;

import dagger.android.AndroidInjector;

public interface LeadSearchSubcomponent extends AndroidInjector<LeadSearchFragment> {

  interface LeadSearchSubcomponentBuilder extends AndroidInjector.Factory<LeadSearchFragment> {
  }
}

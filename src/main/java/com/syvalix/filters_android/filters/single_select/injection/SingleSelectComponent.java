/*
 * Dagger subcomponent that performs member injection into a SingleSelectFragment, created through
 * its nested factory from the fragment instance.
 */
package com.syvalix.filters_android.filters.single_select.injection;

import com.syvalix.filters_android.filters.single_select.SingleSelectFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SingleSelectComponent extends AndroidInjector<SingleSelectFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SingleSelectFragment> {}
}

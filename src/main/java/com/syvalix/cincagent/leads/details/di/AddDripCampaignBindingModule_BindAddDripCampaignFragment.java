/*
 * Declares an injector subcomponent typed on Object, and an abstract method that hands out that
 * subcomponent's factory as a wildcard AndroidInjector.Factory.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

public abstract class AddDripCampaignBindingModule_BindAddDripCampaignFragment {

	/**
	 * Private, so the holder class can be neither instantiated nor subclassed from outside its own
	 * body.
	 */
	private AddDripCampaignBindingModule_BindAddDripCampaignFragment() {
	}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddDripCampaignFragmentSubcomponent.Factory factory);

	public interface AddDripCampaignFragmentSubcomponent extends AndroidInjector<Object> {
		@Override
		void inject(Object instance);

		interface Factory extends AndroidInjector.Factory<Object> {
			@Override
			AndroidInjector<Object> create(Object instance);
		}
	}
}

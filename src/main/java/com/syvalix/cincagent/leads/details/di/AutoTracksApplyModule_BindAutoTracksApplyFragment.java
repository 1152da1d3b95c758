/*
 * Declares an injector subcomponent typed on Object and an abstract method returning its factory
 * as a wildcard AndroidInjector.Factory.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

public abstract class AutoTracksApplyModule_BindAutoTracksApplyFragment {

	private AutoTracksApplyModule_BindAutoTracksApplyFragment() {
	}

	/**
	 * Widens the concrete subcomponent factory to the wildcard factory type.
	 */
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoTracksApplyFragmentSubcomponent.Factory factory);

	public interface AutoTracksApplyFragmentSubcomponent extends AndroidInjector<Object> {
		@Override
		void inject(Object instance);

		interface Factory extends AndroidInjector.Factory<Object> {
			@Override
			AndroidInjector<Object> create(Object instance);
		}
	}
}

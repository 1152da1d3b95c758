/*
 * Declares an injector subcomponent typed on Object, with an abstract method returning its factory
 * as a wildcard AndroidInjector.Factory.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

public abstract class AutoTracksModule_BindAutoTracksFragment {

	private AutoTracksModule_BindAutoTracksFragment() {
	}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoTracksFragmentSubcomponent.Factory factory);

	public interface AutoTracksFragmentSubcomponent extends AndroidInjector<Object> {
		@Override
		void inject(Object instance);

		/**
		 * Object as type parameter means create accepts any instance.
		 */
		interface Factory extends AndroidInjector.Factory<Object> {
			@Override
			AndroidInjector<Object> create(Object instance);
		}
	}
}

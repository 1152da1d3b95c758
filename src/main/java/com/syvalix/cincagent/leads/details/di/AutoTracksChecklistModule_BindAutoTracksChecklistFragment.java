/*
 * Declares an injector subcomponent over Object and an abstract method that exposes its factory as
 * a wildcard AndroidInjector.Factory.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

public abstract class AutoTracksChecklistModule_BindAutoTracksChecklistFragment {

	/**
	 * Private, so nothing outside this class can instantiate or subclass the holder.
	 */
	private AutoTracksChecklistModule_BindAutoTracksChecklistFragment() {
	}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoTracksChecklistFragmentSubcomponent.Factory factory);

	public interface AutoTracksChecklistFragmentSubcomponent extends AndroidInjector<Object> {
		@Override
		void inject(Object instance);

		interface Factory extends AndroidInjector.Factory<Object> {
			@Override
			AndroidInjector<Object> create(Object instance);
		}
	}
}

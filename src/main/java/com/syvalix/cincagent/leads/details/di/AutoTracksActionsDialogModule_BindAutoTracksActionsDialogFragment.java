/*
 * Holds an injector subcomponent typed on Object and an abstract method that returns its factory
 * widened to a wildcard AndroidInjector.Factory.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

public abstract class AutoTracksActionsDialogModule_BindAutoTracksActionsDialogFragment {

	private AutoTracksActionsDialogModule_BindAutoTracksActionsDialogFragment() {
	}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoTracksActionsDialogFragmentSubcomponent.Factory factory);

	public interface AutoTracksActionsDialogFragmentSubcomponent extends AndroidInjector<Object> {
		@Override
		void inject(Object instance);

		/**
		 * Any Object can be passed to create, because the factory's type parameter is Object.
		 */
		interface Factory extends AndroidInjector.Factory<Object> {
			@Override
			AndroidInjector<Object> create(Object instance);
		}
	}
}

/*
 * Declares an injector subcomponent whose inject and create accept any Object, plus an abstract
 * method exposing its factory as a wildcard AndroidInjector.Factory.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

public abstract class AppointmentCreateBindingModule_BindAppointmentCreateFragment {

	private AppointmentCreateBindingModule_BindAppointmentCreateFragment() {
	}

	/**
	 * Takes the concrete subcomponent factory and widens it to the wildcard factory type.
	 */
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentCreateFragmentSubcomponent.Factory factory);

	public interface AppointmentCreateFragmentSubcomponent extends AndroidInjector<Object> {
		@Override
		void inject(Object instance);

		interface Factory extends AndroidInjector.Factory<Object> {
			@Override
			AndroidInjector<Object> create(Object instance);
		}
	}
}

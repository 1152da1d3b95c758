/*
 * Pairs an injector subcomponent typed on Object with an abstract method that returns its factory
 * as a wildcard AndroidInjector.Factory.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

public abstract class AppointmentRequestBindingModule_BindAppointmentRequestFragment {

	private AppointmentRequestBindingModule_BindAppointmentRequestFragment() {
	}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentRequestFragmentSubcomponent.Factory factory);

	/**
	 * Typed on Object, so the compiler checks no concrete target type on inject or create.
	 */
	public interface AppointmentRequestFragmentSubcomponent extends AndroidInjector<Object> {
		@Override
		void inject(Object instance);

		interface Factory extends AndroidInjector.Factory<Object> {
			@Override
			AndroidInjector<Object> create(Object instance);
		}
	}
}

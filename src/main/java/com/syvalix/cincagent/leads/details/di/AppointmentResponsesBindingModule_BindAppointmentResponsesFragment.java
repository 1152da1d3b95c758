/*
 * Declares an injector subcomponent over Object and an abstract method that exposes the
 * subcomponent's factory under the wildcard AndroidInjector.Factory type.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

public abstract class AppointmentResponsesBindingModule_BindAppointmentResponsesFragment {

	/**
	 * Private constructor blocks outside instantiation and outside subclassing of this holder.
	 */
	private AppointmentResponsesBindingModule_BindAppointmentResponsesFragment() {
	}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentResponsesFragmentSubcomponent.Factory factory);

	public interface AppointmentResponsesFragmentSubcomponent extends AndroidInjector<Object> {
		@Override
		void inject(Object instance);

		interface Factory extends AndroidInjector.Factory<Object> {
			@Override
			AndroidInjector<Object> create(Object instance);
		}
	}
}

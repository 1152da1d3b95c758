/*
 * Dagger members injector for EditPersonalInfoActivity. injectMembers resolves a
 * DispatchingAndroidInjector<Fragment> from the provider and assigns it to the activity's
 * fragmentInjector field through the static injectFragmentInjector.
 */
package com.syvalix.cincagent.more;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class EditPersonalInfoActivityMembersInjector implements MembersInjector<EditPersonalInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public EditPersonalInfoActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(EditPersonalInfoActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Static so other wiring code can inject an already-resolved injector; the target field must not
   * be private for this direct write to compile.
   */
  public static void injectFragmentInjector(EditPersonalInfoActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}

/*
 * Supplies a PhoneOptionsPresenter made by PresenterFactory.createPresenter from a Context and the
 * fragment. A null result is rejected rather than returned.
 */
package com.syvalix.cincagent.more.phone_options.di;

import android.content.Context;

import com.syvalix.cincagent.more.phone_options.PhoneOptionsFragment;
import com.syvalix.cincagent.more.phone_options.PhoneOptionsPresenter;

import dagger.internal.Preconditions;

public final class PhoneOptionsProvidesFactory {
  public static PhoneOptionsPresenter proxyProvidePhoneOptions(Context context, PhoneOptionsFragment fragment) {
    PhoneOptionsPresenter presenter = PresenterFactory.createPresenter(context, fragment);
    // A null presenter throws NullPointerException here instead of reaching the fragment.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}

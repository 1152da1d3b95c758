package com.syvalix.cincagent.more.phone_options.di;

import android.content.Context;

import com.syvalix.cincagent.more.phone_options.PhoneOptionsFragment;
import com.syvalix.cincagent.more.phone_options.PhoneOptionsPresenter;

import e.c.c_2;
import e.c.f_2;

public final class PhoneOptionsProvidesFactory implements c_2<PhoneOptionsPresenter> {
  /**
   * Built from a Context and the fragment, and returned as the factory made it.
   */
  public static PhoneOptionsPresenter proxyProvidePhoneOptions(Context context, PhoneOptionsFragment fragment) {
    PhoneOptionsPresenter presenter = PresenterFactory.createPresenter(context, fragment);
    f_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
